/*
 * Binds partner group rows in a mixed list. It claims only AddonGroupRow.onTransact items and
 * shows each one's title and image with the subtitle hidden.
 */
package o;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.function.Function;

/** A partner's group row, shown with the partner's logo; a tap goes to the handler. */
public class PartnerGroupRowDelegate extends AddonGroupRowDelegate {
    public PartnerGroupRowDelegate(Function<AddonGroupRow.Cancellable, setThumbTintList> handler) {
        super(handler);
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        // Assumes items is a List, and leaves every other item type to other delegates.
        return ((List<?>) items).get(position) instanceof AddonGroupRow.onTransact;
    }

    @Override
    public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        AddonGroupRow.onTransact group = (AddonGroupRow.onTransact) ((List<?>) items).get(position);
        Row row = (Row) holder;
        row.title.setText(group.title);
        row.subtitle.setVisibility(View.GONE);
        row.icon.setImageResource(group.onTransact);
        // The group captured here is passed to the handler on each tap, and the handler's result
        // is not used.
        row.itemView.setOnClickListener(view -> handler.apply(group));
    }
}
