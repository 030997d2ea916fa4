/*
 * Backs a RecyclerView of add-on group rows. asInterface replaces the whole row list, writes the
 * days value onto any getDefaultImpl rows, then redraws. Every adapter callback hands the current
 * list and position to the one delegates object, so view types, holder creation and binding all
 * come from it.
 */
package uk.co.ee.myee.addons;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import o.getMenuItemWrapper;
import o.AddonGroupRow;

/** The add-on groups list: its rows shown by their delegates. */
public class AddonGroupsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final getMenuItemWrapper<List<AddonGroupRow>> delegates;
    private List<AddonGroupRow> rows = new ArrayList<>();

    public AddonGroupsAdapter(getMenuItemWrapper<List<AddonGroupRow>> delegates) {
        this.delegates = delegates;
    }

    /** Shows the rows; the data group row also shows the days left (null when not known). */
    public void asInterface(List<? extends AddonGroupRow> groups, Integer days) {
        // The groups are copied into a new list, so later adds or removals on the caller's list
        // don't change what the adapter holds between redraws.
        rows = new ArrayList<>(groups);
        for (AddonGroupRow row : rows) {
            if (row instanceof AddonGroupRow.getDefaultImpl) {
                ((AddonGroupRow.getDefaultImpl) row).days = days;
            }
        }
        // A full redraw, because the new list may differ from the old one in length and content at
        // the same time.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return delegates.viewType(rows, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegates.bind(rows, position, holder);
    }
}
