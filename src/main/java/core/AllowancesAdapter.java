/*
 * Hands each row's view type, holder creation and binding to a delegate registry; the adapter
 * itself keeps only the current list and reports its size.
 */
package core;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The allowances page's list: its rows shown by the registry's delegates. */
public class AllowancesAdapter<T extends List<?>> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final DelegateRegistry<T> registry;
    /**
     * Holds the caller's list itself, not a copy, and stays null until setItems is called.
     */
    private T items;

    public AllowancesAdapter(DelegateRegistry<T> registry) {
        this.registry = registry;
    }

    public void setItems(T items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return registry.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return registry.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        registry.onBindViewHolder(items, position, holder);
    }

    @Override
    public int getItemCount() {
        // A list that has not been set yet counts as empty, so the registry is never asked about a
        // null list.
        return items == null ? 0 : items.size();
    }
}
