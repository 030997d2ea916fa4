/*
 * A Runnable that hides the standard-rate calls price in a prepaid plan allowances card's view
 * holder.
 */
package o;

import android.view.View;

import uk.co.ee.myee.home.prepaidplans.allowances.PrePaidPlanAllowancesCardViewHolder;

/** Calls without a standard rate price: the price hides. */
public final class CallsRatePriceHider implements Runnable {
    private final PrePaidPlanAllowancesCardViewHolder holder;

    public CallsRatePriceHider(PrePaidPlanAllowancesCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // GONE rather than INVISIBLE, so the price also gives up its layout space.
        holder.callsStandardRatesPrice.setVisibility(View.GONE);
    }
}
