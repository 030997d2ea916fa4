/*
 * A Runnable that hides the whole standard-rate calls row of a prepaid plan allowances card.
 */
package o;

import android.view.View;

import uk.co.ee.myee.home.prepaidplans.allowances.PrePaidPlanAllowancesCardViewHolder;

/** Calls without a standard rate: the rate row hides. */
public final class CallsRateRowHider implements Runnable {
    private final PrePaidPlanAllowancesCardViewHolder holder;

    public CallsRateRowHider(PrePaidPlanAllowancesCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // GONE takes the row out of the layout, so the rows below close up.
        holder.callsStandardRates.setVisibility(View.GONE);
    }
}
