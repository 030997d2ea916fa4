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
    /** The row kinds, when the adapter is made with them (the add-ons in use list); else getDefaultImpl's. */
    private final getMenuItemWrapper<T> manager;

    public internalRemoveItem() {
        this(null);
    }

    public internalRemoveItem(getMenuItemWrapper<T> manager) {
        this.manager = manager;
    }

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
    @SuppressWarnings("unchecked")
    public int getItemViewType(int position) {
        if (manager != null) {
            return manager.viewType((T) items, position);
        }
        for (int i = 0; i < getDefaultImpl.delegates.size(); i++) {
            if (getDefaultImpl.delegates.get(i).isForViewType(items, position)) {
                return i;
            }
        }
        throw new IllegalStateException("No delegate for row " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (manager != null) {
            return manager.create(parent, viewType);
        }
        return getDefaultImpl.delegates.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (manager != null) {
            manager.bind((T) items, position, holder);
            return;
        }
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
