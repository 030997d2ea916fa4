/*
 * Consumer that takes a percent left and shows it on one allowance row's bar, making the bar
 * visible before setting its progress.
 */
package o;

import android.view.View;

import uk.co.ee.myee.currentusage.prepay.CurrentUsageAllowanceDelegate;

/** Shows an allowance row's bar at the percent left. */
public class AllowanceBarUpdater implements getLifecycleCallbacksDispatcher<Integer> {
    private final CurrentUsageAllowanceDelegate.AllowanceViewModelHolder holder;

    public AllowanceBarUpdater(CurrentUsageAllowanceDelegate.AllowanceViewModelHolder holder, AllowanceRow model) {
        this.holder = holder;
    }

    @Override
    public void accept(Integer percentLeft) {
        // Visibility is set on every call because AllowanceBarHider may have set the bar to GONE
        // before.
        holder.percentRemainingBar.setVisibility(View.VISIBLE);
        // The Integer is unboxed, so null throws NullPointerException; ProgressBar clamps values
        // outside its range.
        holder.percentRemainingBar.setProgress(percentLeft);
    }
}
