/*
 * Picks the retry by the callback's runtime type: a core.ErrorCallback retries itself, an
 * ExtraChargesFragment$4 refreshes its owning fragment, and for any other callback the tap does
 * nothing.
 */
package shared;

import android.view.View;

import uk.co.ee.myee.sc.ui.fragments.currentusage.ExtraChargesFragment;
import uk.co.ee.myee.sc.ui.fragments.currentusage.ExtraChargesFragment$4;

/** "Try again" of an error snackbar: loads the page of the error again. */
public class RetryClickListener implements View.OnClickListener {
    private final ErrorCallback callback;

    public RetryClickListener(ErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // Checked first, so a callback of both types only retries.
        if (callback instanceof core.ErrorCallback) {
            ((core.ErrorCallback) callback).retry();
        } else if (callback instanceof ExtraChargesFragment$4) {
            ExtraChargesFragment.refresh(((ExtraChargesFragment$4) callback).owner);
        }
    }
}
