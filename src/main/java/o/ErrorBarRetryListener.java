/*
 * Click listener that passes its stored Runnable to FreeBoostsErrorHandler.runRetryAction on each
 * tap; the runnable is fixed at construction.
 */
package o;

import android.view.View;

import uk.co.ee.myee.boosts.FreeBoostsErrorHandler;

/** An error bar's retry: runs the section's retry. */
public final class ErrorBarRetryListener implements View.OnClickListener {
    private final Runnable retry;

    public ErrorBarRetryListener(Runnable retry) {
        this.retry = retry;
    }

    @Override
    public void onClick(View view) {
        FreeBoostsErrorHandler.runRetryAction(retry);
    }
}
