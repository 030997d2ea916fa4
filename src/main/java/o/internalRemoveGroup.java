package o;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One kind of row of a list adapter, by item: cancel(item, payloads) claims an item,
 * getDefaultImpl(parent) makes its holder, onTransact(item, holder, payloads) binds it.
 */
public abstract class internalRemoveGroup extends AdapterDelegate {
    protected internalRemoveGroup() {
        super(null, null);
    }

    public abstract boolean cancel(Object item, List payloads);

    public abstract void onTransact(Object item, RecyclerView.ViewHolder holder, List payloads);

    public abstract RecyclerView.ViewHolder getDefaultImpl(ViewGroup parent);

    @Override
    public final boolean isForViewType(Object items, int position) {
        return cancel(((List<?>) items).get(position), new ArrayList<>());
    }

    @Override
    public final void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        onTransact(((List<?>) items).get(position), holder, payloads);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return getDefaultImpl(parent);
    }
}
