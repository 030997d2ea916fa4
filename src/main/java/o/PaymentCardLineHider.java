package o;

import android.view.View;

import uk.co.ee.myee.home.prepaidplans.allowances.PrePaidPlanAllowancesCardViewHolder;

/** A plan without a payment card: the payment line hides. */
public final class PaymentCardLineHider implements Runnable {
    private final PrePaidPlanAllowancesCardViewHolder holder;

    public PaymentCardLineHider(PrePaidPlanAllowancesCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.planPaymentCard.setVisibility(View.GONE);
    }
}
