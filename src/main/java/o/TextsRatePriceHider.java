/*
 * A Runnable that hides the texts allowance's standard rate price on a prepaid plan card. GONE
 * also frees its layout space.
 */
package o;

import android.view.View;

import uk.co.ee.myee.home.prepaidplans.allowances.PrePaidPlanAllowancesCardViewHolder;

/** Texts without a standard rate price: the price hides. */
public final class TextsRatePriceHider implements Runnable {
    private final PrePaidPlanAllowancesCardViewHolder holder;

    public TextsRatePriceHider(PrePaidPlanAllowancesCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.textAllowanceStandardRatePrice.setVisibility(View.GONE);
    }
}
