package o;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One kind of row of a list adapter: it claims the positions it shows (isForViewType), makes their
 * view holders and binds them. Clicks go to the listener.
 */
public abstract class AdapterDelegate {
    protected final ItemListener listener;
    protected final PriceFormatter formatter;

    protected AdapterDelegate(ItemListener listener, PriceFormatter formatter) {
        this.listener = listener;
        this.formatter = formatter;
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads);

    public abstract boolean isForViewType(Object items, int position);
}
