package o;

import android.view.View;

import uk.co.ee.myee.bills.charges.insideplan.InsidePlanActivity;

/** "Try again" of the in-plan summaries' error: loads them again. */
public class RetryClickListener implements View.OnClickListener {
    private final InsidePlanActivity activity;
    private Runnable retry;

    public RetryClickListener(InsidePlanActivity activity) {
        this.activity = activity;
    }

    /** An app error's retry: runs the load that failed again. */
    public RetryClickListener(ErrorHandler handler) {
        this.activity = null;
        this.retry = handler.retry;
    }

    @Override
    public void onClick(View view) {
        if (activity != null) {
            activity.onRetryClicked(view);
        } else if (retry != null) {
            retry.run();
        }
    }
}
