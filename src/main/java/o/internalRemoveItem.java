package o;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A list adapter that hands each row to the first of its delegates (getDefaultImpl) that takes it. */
public class internalRemoveItem<T extends List<?>> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements internalClear {
    public final Delegates getDefaultImpl = new Delegates();
    private List<Object> items = Collections.emptyList();

    /** Replaces the rows (any list or iterable of rows). */
    @Override
    public void getDefaultImpl(Object rows) {
        List<Object> copy = new ArrayList<>();
        for (Object row : (Iterable<?>) rows) {
            copy.add(row);
        }
        items = copy;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < getDefaultImpl.delegates.size(); i++) {
            if (getDefaultImpl.delegates.get(i).isForViewType(items, position)) {
                return i;
            }
        }
        throw new IllegalStateException("No delegate for row " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getDefaultImpl.delegates.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        getDefaultImpl.delegates.get(getItemViewType(position)).onBindViewHolder(items, position, holder, Collections.emptyList());
    }

    /** The adapter's delegates, in the order they are asked. */
    public static final class Delegates {
        final List<ItemDelegate<List<Object>>> delegates = new ArrayList<>();

        public void onTransact(ItemDelegate<List<Object>> delegate) {
            delegates.add(delegate);
        }
    }
}
