/*
 * Fills the allowances card's review line with the ppp_plan_reviewsIn string, with the received
 * value formatted into it, then makes it VISIBLE. This undoes PlanReviewLineHider, which sets the
 * same line to GONE when there is no review date.
 */
package o;

import android.view.View;

import uk.co.ee.myee.home.prepaidplans.allowances.PrePaidPlanAllowancesCardViewHolder;

/** Shows when the plan is reviewed. */
public final class PlanReviewDateSetter implements getLifecycleCallbacksDispatcher<Object> {
    private final PrePaidPlanAllowancesCardViewHolder holder;

    public PlanReviewDateSetter(PrePaidPlanAllowancesCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void accept(Object value) {
        holder.planReviewsInDays.setText(holder.itemView.getContext().getString(uk.co.ee.myee.R.string.ppp_plan_reviewsIn, value));
        holder.planReviewsInDays.setVisibility(View.VISIBLE);
    }
}
