/*
 * Feeds a RecyclerView by handing view type choice, holder creation and binding to the delegates
 * manager, each time with the whole item list and a position. Items must be set before the view
 * asks for anything but the count.
 */
package o;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A list whose rows the manager's delegates show. */
public class ListDelegationAdapter<T extends List<?>> extends ItemAdapter {
    private final AdapterDelegatesManager<T> manager;
    private T items;

    public ListDelegationAdapter(AdapterDelegatesManager<T> manager) {
        this.manager = manager;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setItems(List<?> items) {
        // The cast is unchecked, so a list of the wrong element type shows up only when the
        // manager's delegates read it.
        this.items = (T) items;
    }

    @Override
    public int getItemViewType(int position) {
        return manager.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return manager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        manager.onBindViewHolder(items, position, holder);
    }

    @Override
    public int getItemCount() {
        // With no items set yet the count is 0, so the view asks for no rows.
        return items == null ? 0 : items.size();
    }
}
