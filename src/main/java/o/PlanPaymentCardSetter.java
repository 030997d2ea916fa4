/*
 * Fills the allowances card's payment line with the ppp_plan_paymentCard string, with the received
 * value formatted into it, then shows the line. Visibility is set to VISIBLE on every call, so a
 * line hidden earlier reappears.
 */
package o;

import android.view.View;

import uk.co.ee.myee.home.prepaidplans.allowances.PrePaidPlanAllowancesCardViewHolder;

/** Shows how the plan is paid. */
public final class PlanPaymentCardSetter implements getLifecycleCallbacksDispatcher<Object> {
    private final PrePaidPlanAllowancesCardViewHolder holder;

    public PlanPaymentCardSetter(PrePaidPlanAllowancesCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void accept(Object value) {
        holder.planPaymentCard.setText(holder.itemView.getContext().getString(uk.co.ee.myee.R.string.ppp_plan_paymentCard, value));
        holder.planPaymentCard.setVisibility(View.VISIBLE);
    }
}
