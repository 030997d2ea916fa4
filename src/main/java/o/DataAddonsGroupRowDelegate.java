/*
 * Binds data add-on group rows in a delegated RecyclerView list. isForViewType claims only
 * AddonGroupRow.getDefaultImpl items, and onBindViewHolder fills the Row holder and sends taps to
 * the listener.
 */
package o;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.ee.myee.R;

/** The data add-ons group's row, with the days left of the allowance when known; a tap goes to the listener. */
public class DataAddonsGroupRowDelegate extends AddonGroupRowDelegate {
    private final ItemClickListener<AddonGroupRow.Cancellable> listener;

    public DataAddonsGroupRowDelegate(ItemClickListener<AddonGroupRow.Cancellable> listener) {
        super(null);
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        // items must be a List, and position indexes it directly.
        return ((List<?>) items).get(position) instanceof AddonGroupRow.getDefaultImpl;
    }

    @Override
    public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        AddonGroupRow.getDefaultImpl group = (AddonGroupRow.getDefaultImpl) ((List<?>) items).get(position);
        Row row = (Row) holder;
        row.title.setText(group.title);
        // A zero iconRes leaves the icon view as it was.
        if (group.iconRes != 0) {
            row.icon.setImageResource(group.iconRes);
        }
        row.subtitle.setVisibility(group.days != null ? View.VISIBLE : View.GONE);
        if (group.days != null) {
            // days picks the plural form and is also the format argument, e.g. 1 gives the
            // singular text with 1 in it.
            row.subtitle.setText(row.itemView.getResources().getQuantityString(R.plurals.addons_dataDaysLeft, group.days, group.days));
        }
        // The listener gets the bound group itself, as an AddonGroupRow.Cancellable.
        row.itemView.setOnClickListener(view -> listener.onItemClick(group));
    }
}
