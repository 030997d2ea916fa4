/*
 * Renders add-on group rows in a delegated list. It claims positions holding exactly an
 * AddonGroupRow.Cancellable, inflates the group layout, and binds the title and icon while hiding
 * the subtitle. Tapping a row passes its group to the handler function.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.function.Function;

import uk.co.ee.myee.R;
import uk.co.ee.myee.sc.ui.fragments.addons.adapters.AdapterDelegate;

/** An add-on group's row (icon and name); a tap goes to the handler. */
public class AddonGroupRowDelegate extends AdapterDelegate {
    protected final Function<AddonGroupRow.Cancellable, setThumbTintList> handler;

    public AddonGroupRowDelegate(Function<AddonGroupRow.Cancellable, setThumbTintList> handler) {
        this.handler = handler;
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        // The check compares exact classes instead of using instanceof. The subclasses
        // AddonGroupRow.onTransact and AddonGroupRow.getDefaultImpl, and any other row type, are
        // therefore not claimed here.
        return ((List<?>) items).get(position).getClass() == AddonGroupRow.Cancellable.class;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_addon_group, parent, false));
    }

    @Override
    public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        AddonGroupRow.Cancellable group = (AddonGroupRow.Cancellable) ((List<?>) items).get(position);
        Row row = (Row) holder;
        row.title.setText(group.title);
        row.subtitle.setVisibility(View.GONE);
        // An iconRes of 0 stands for no icon, so no image resource is set for it.
        if (group.iconRes != 0) {
            row.icon.setImageResource(group.iconRes);
        }
        // The listener is set on every bind, so a recycled row reports the group it now shows. The
        // handler's return value is ignored.
        row.itemView.setOnClickListener(view -> handler.apply(group));
    }

    /** A group's row. */
    static final class Row extends RecyclerView.ViewHolder {
        /**
         * The views are looked up once per holder, so binding does no findViewById.
         */
        final ImageView icon;
        final TextView title;
        final TextView subtitle;

        Row(View view) {
            super(view);
            icon = view.findViewById(R.id.group_icon);
            title = view.findViewById(R.id.group_title);
            subtitle = view.findViewById(R.id.group_subtitle);
        }
    }
}
