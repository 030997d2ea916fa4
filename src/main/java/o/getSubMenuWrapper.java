package o;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One kind of row of a list adapter, under this build's names: getDefaultImpl(items, position)
 * claims a position, getDefaultImpl(parent) makes its holder, onTransact binds it.
 */
public abstract class getSubMenuWrapper extends AdapterDelegate {
    protected getSubMenuWrapper() {
        super(null, null);
    }

    public abstract boolean getDefaultImpl(Object items, int position);

    public abstract void onTransact(Object items, int position, RecyclerView.ViewHolder holder, List payloads);

    public abstract RecyclerView.ViewHolder getDefaultImpl(ViewGroup parent);

    @Override
    public final boolean isForViewType(Object items, int position) {
        return getDefaultImpl(items, position);
    }

    @Override
    public final void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        onTransact(items, position, holder, payloads);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return getDefaultImpl(parent);
    }
}
