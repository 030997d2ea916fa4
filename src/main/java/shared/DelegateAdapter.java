/*
 * A RecyclerView adapter that leaves each row to its manager's delegates. For each position the
 * manager returns the index of the delegate that claims it. That index is the view type, and the
 * same index later picks the delegate that creates and binds the holder.
 */
package shared;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/** A list adapter whose rows the delegates of its manager make and bind. */
public class DelegateAdapter<T extends List<?>> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final DelegateManager<T> manager;
    private T items;

    public DelegateAdapter(DelegateManager<T> manager) {
        this.manager = manager;
    }

    public void setItems(T items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the delegate's index in the manager's list, so the delegates must not
        // be reordered while the list is shown.
        return manager.viewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return manager.delegates.get(viewType).getDefaultImpl(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Passes an empty payload list, so each bind is a full bind.
        manager.delegates.get(holder.getItemViewType()).onTransact(items, position, holder, Collections.emptyList());
    }

    @Override
    public int getItemCount() {
        // Until setItems is called, the list has no rows.
        return items == null ? 0 : items.size();
    }
}
