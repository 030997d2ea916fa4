/*
 * A Runnable that hides the texts allowance's standard rate row on a prepaid plan card. GONE frees
 * its layout space.
 */
package o;

import android.view.View;

import uk.co.ee.myee.home.prepaidplans.allowances.PrePaidPlanAllowancesCardViewHolder;

/** Texts without a standard rate: the rate row hides. */
public final class TextsRateRowHider implements Runnable {
    private final PrePaidPlanAllowancesCardViewHolder holder;

    public TextsRateRowHider(PrePaidPlanAllowancesCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.textAllowanceStandardRate.setVisibility(View.GONE);
    }
}
