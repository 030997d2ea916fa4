package o;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One kind of row of a delegate list: claims its positions (getDefaultImpl(items, position)), makes
 * (getDefaultImpl(parent)) and binds (onTransact) their holders. Taps go to onTransact, texts are
 * formatted by asInterface.
 */
public abstract class leftValue {
    public final RowTapListener onTransact;
    public final HtmlTextFormatter asInterface;

    protected leftValue(RowTapListener listener, HtmlTextFormatter formatter) {
        this.onTransact = listener;
        this.asInterface = formatter;
    }

    public abstract boolean getDefaultImpl(Object items, int position);

    public abstract void onTransact(Object items, int position, RecyclerView.ViewHolder holder, List payloads);

    public abstract RecyclerView.ViewHolder getDefaultImpl(ViewGroup parent);
}
