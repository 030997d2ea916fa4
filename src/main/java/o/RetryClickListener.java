package o;

import android.view.View;

import uk.co.ee.myee.bills.charges.insideplan.InsidePlanActivity;

/** "Try again" of the in-plan summaries' error: loads them again. */
public class RetryClickListener implements View.OnClickListener {
    private final InsidePlanActivity activity;

    public RetryClickListener(InsidePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onRetryClicked(view);
    }
}
