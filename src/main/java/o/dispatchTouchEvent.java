/*
 * Shares a RecyclerView list's rows among registered row kinds, using each kind's position in
 * registration order as its view type.
 */
package o;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The row kinds of a list: a position's view type is the index of the first kind that claims it. */
public class dispatchTouchEvent<T> {
    private final List<AdapterDelegate> delegates = new ArrayList<>();

    /**
     * Kinds are asked in the order they were added, and that index becomes the view type, so all
     * kinds must be added before any holder is created.
     */
    public dispatchTouchEvent<T> asInterface(AdapterDelegate delegate) {
        delegates.add(delegate);
        return this;
    }

    public int viewType(T items, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(items, position)) {
                return i;
            }
        }
        throw new IllegalStateException("No row kind for position " + position);
    }

    public RecyclerView.ViewHolder create(ViewGroup parent, int viewType) {
        return delegates.get(viewType).onCreateViewHolder(parent);
    }

    public void bind(T items, int position, RecyclerView.ViewHolder holder) {
        // Uses the kind recorded on the holder when it was created rather than asking the kinds
        // again.
        delegates.get(holder.getItemViewType()).onBindViewHolder(items, position, holder, Collections.emptyList());
    }
}
