package o;

import android.view.View;

import uk.co.ee.myee.home.prepaidplans.allowances.PrePaidPlanAllowancesCardViewHolder;

/** A plan without a review date: the review line hides. */
public final class PlanReviewLineHider implements Runnable {
    private final PrePaidPlanAllowancesCardViewHolder holder;

    public PlanReviewLineHider(PrePaidPlanAllowancesCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.planReviewsInDays.setVisibility(View.GONE);
    }
}
