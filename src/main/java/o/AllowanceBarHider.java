/*
 * Runnable that hides the percent-remaining bar of one allowance row's view holder, for rows that
 * show no bar.
 */
package o;

import android.view.View;

import uk.co.ee.myee.currentusage.prepay.CurrentUsageAllowanceDelegate;

/** Hides an allowance row's bar (an unlimited allowance has none). */
public class AllowanceBarHider implements Runnable {
    private final CurrentUsageAllowanceDelegate.AllowanceViewModelHolder holder;

    public AllowanceBarHider(CurrentUsageAllowanceDelegate.AllowanceViewModelHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // GONE rather than INVISIBLE, so the row's layout closes up where the bar was;
        // AllowanceBarUpdater turns it visible again.
        holder.percentRemainingBar.setVisibility(View.GONE);
    }
}
