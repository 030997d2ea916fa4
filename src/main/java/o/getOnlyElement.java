package o;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A charges list's row kind (this build's names): cancel(parent) makes a holder, asInterface binds
 * or claims a position. Clicks go to cancel, amounts are formatted by Cancellable.
 */
public abstract class getOnlyElement extends AdapterDelegate {
    protected final ChargesListListener cancel;
    protected final AppTextFormatter Cancellable;

    protected getOnlyElement(ChargesListListener listener, AppTextFormatter formatter) {
        super(listener, formatter);
        this.cancel = listener;
        this.Cancellable = formatter;
    }

    public abstract RecyclerView.ViewHolder cancel(ViewGroup parent);

    public abstract void asInterface(Object items, int position, RecyclerView.ViewHolder holder, List payloads);

    public abstract boolean asInterface(Object items, int position);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return cancel(parent);
    }

    @Override
    public final void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        asInterface(items, position, holder, payloads);
    }

    @Override
    public final boolean isForViewType(Object items, int position) {
        return asInterface(items, position);
    }
}
