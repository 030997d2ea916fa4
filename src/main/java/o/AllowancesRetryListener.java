/*
 * Click listener for the prepaid allowances card's retry control; each click calls reload on the
 * holder's onTransact.
 */
package o;

import android.view.View;

import uk.co.ee.myee.home.prepaidplans.allowances.PrePaidPlanAllowancesCardViewHolder;

/** The allowances card's retry: loads the allowances again. */
public final class AllowancesRetryListener implements View.OnClickListener {
    private final PrePaidPlanAllowancesCardViewHolder holder;

    public AllowancesRetryListener(PrePaidPlanAllowancesCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Nothing limits repeated taps: every click calls reload again, whatever state the card is
        // in.
        holder.onTransact.reload();
    }
}
