/*
 * Passes the amount field's text to the top-up controller when the keyboard's Done action fires.
 */
package common;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import uk.co.ee.myee.topup.fragments.TopUpTabFragment;

/** Done on the keyboard under an entered amount: the controller checks it. */
public class AmountEditorActionListener implements TextView.OnEditorActionListener {
    private final TopUpTabFragment fragment;

    public AmountEditorActionListener(TopUpTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning false for any other action lets the system handle it as usual.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        fragment.controller.onAmountChosen(view.getText().toString());
        // Returning true marks Done as consumed, so the system's own handling of it is skipped.
        return true;
    }
}
