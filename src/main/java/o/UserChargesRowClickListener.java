/*
 * Passes a charges row's position, fixed at construction, to the list listener on each click.
 */
package o;

import android.view.View;

import com.dynatrace.android.callback.Callback;

/** A number's row clicked: tells the list's listener its position. */
public final class UserChargesRowClickListener implements View.OnClickListener {
    private final ChargesListListener listener;
    private final int position;

    public UserChargesRowClickListener(ChargesListListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The Callback enter and exit calls bracket the listener call, so the click is tracked as
        // one action spanning it.
        Callback.onClick_ENTER(view);
        listener.asInterface(position);
        Callback.onClick_EXIT();
    }
}
