/*
 * Maps list positions to delegates. getItemViewType asks each delegate in order and returns the
 * index of the first that claims the position, and that index later selects the delegate that
 * creates and binds the holder.
 */
package core;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import o.AdapterDelegate;

/** The row kinds of a list: the first delegate that claims a position shows it (its view type is its index). */
public class DelegateRegistry<T> {
    private final List<AdapterDelegate> delegates = new ArrayList<>();

    /**
     * Order matters: an earlier delegate wins any position that two delegates both claim.
     */
    public DelegateRegistry<T> addDelegate(AdapterDelegate delegate) {
        delegates.add(delegate);
        return this;
    }

    public int getItemViewType(T items, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(items, position)) {
                return i;
            }
        }
        // A position that no delegate claims fails at once, naming the position.
        throw new IllegalStateException("No delegate for the item at " + position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.get(viewType).onCreateViewHolder(parent);
    }

    public void onBindViewHolder(T items, int position, RecyclerView.ViewHolder holder) {
        delegates.get(holder.getItemViewType()).onBindViewHolder(items, position, holder, new ArrayList<>());
    }
}
