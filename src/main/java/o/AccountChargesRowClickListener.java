/*
 * Turns a click on a charges row into a call to the list listener with that row's adapter
 * position, bracketed by the Dynatrace click callbacks.
 */
package o;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;

/** The account charges' row clicked: tells the list's listener the row's position. */
public final class AccountChargesRowClickListener implements View.OnClickListener {
    private final RecyclerView.ViewHolder holder;
    private final ChargesListListener listener;

    public AccountChargesRowClickListener(RecyclerView.ViewHolder holder, ChargesListListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        Callback.onClick_ENTER(view);
        // The position is read at click time, so it can be RecyclerView.NO_POSITION (-1) while the
        // row is being removed.
        listener.asInterface(holder.getAdapterPosition());
        Callback.onClick_EXIT();
    }
}
