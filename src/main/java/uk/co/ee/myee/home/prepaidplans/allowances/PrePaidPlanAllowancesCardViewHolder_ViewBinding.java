/*
 * Assigns each @BindView field of PrePaidPlanAllowancesCardViewHolder from the item view by
 * resource id, and clears those fields again in unbind(). ButterKnife.bind in the holder's
 * constructor creates this binding, so every listed view is set before that constructor moves on
 * to the presenter. The constructor and unbind() cover the same sixteen fields as the holder's
 * sixteen @BindView declarations. A view field added to the holder needs a matching lookup and a
 * matching clear here, or it stays null or keeps its view after unbind.
 */
package uk.co.ee.myee.home.prepaidplans.allowances;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.makeFragmentName;

import uk.co.ee.myee.R;

/**
 * Holds the target holder only between construction and unbind().
 */
public class PrePaidPlanAllowancesCardViewHolder_ViewBinding implements Unbinder {
  /**
   * This is null once unbind() has run, and unbind() checks it to refuse a second call.
   */
  private PrePaidPlanAllowancesCardViewHolder target;

  /**
   * All sixteen views are looked up under the given root view in one pass; the lookup order does
   * not need to match the holder's declaration order.
   */
  public PrePaidPlanAllowancesCardViewHolder_ViewBinding(PrePaidPlanAllowancesCardViewHolder prePaidPlanAllowancesCardViewHolder, View view) {
    this.target = prePaidPlanAllowancesCardViewHolder;
    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, when
    // the id is missing from the layout or the view is not of the requested type. A layout that
    // drops one of these ids therefore fails while the holder is created, not later on first use.
    prePaidPlanAllowancesCardViewHolder.allowancesStateLayout = Utils.findRequiredViewAsType(view, R.id.allowances_state_layout, "field 'allowancesStateLayout'", makeFragmentName.class);
    prePaidPlanAllowancesCardViewHolder.planStateLayout = Utils.findRequiredViewAsType(view, R.id.plan_state_layout, "field 'planStateLayout'", makeFragmentName.class);
    prePaidPlanAllowancesCardViewHolder.planReviewsInDays = Utils.findRequiredViewAsType(view, R.id.plan_reviews_in_days_label, "field 'planReviewsInDays'", TextView.class);
    prePaidPlanAllowancesCardViewHolder.planPaymentCard = Utils.findRequiredViewAsType(view, R.id.plan_payment_card_label, "field 'planPaymentCard'", TextView.class);
    prePaidPlanAllowancesCardViewHolder.dataAllowanceProgressBar = Utils.findRequiredViewAsType(view, R.id.data_allowance_progress, "field 'dataAllowanceProgressBar'", ProgressBar.class);
    prePaidPlanAllowancesCardViewHolder.dataAllowanceRemainingAmount = Utils.findRequiredViewAsType(view, R.id.data_allowance_remaining_amount, "field 'dataAllowanceRemainingAmount'", TextView.class);
    prePaidPlanAllowancesCardViewHolder.dataAllowanceRemainingLabel = Utils.findRequiredViewAsType(view, R.id.data_allowance_remaining_label, "field 'dataAllowanceRemainingLabel'", TextView.class);
    prePaidPlanAllowancesCardViewHolder.callsAllowanceRemaining = Utils.findRequiredViewAsType(view, R.id.calls_allowances_remaining, "field 'callsAllowanceRemaining'", TextView.class);
    prePaidPlanAllowancesCardViewHolder.callsStandardRates = Utils.findRequiredViewAsType(view, R.id.calls_standard_rates, "field 'callsStandardRates'", TextView.class);
    prePaidPlanAllowancesCardViewHolder.callsStandardRatesPrice = Utils.findRequiredViewAsType(view, R.id.calls_standard_rates_price_label, "field 'callsStandardRatesPrice'", TextView.class);
    prePaidPlanAllowancesCardViewHolder.callsAllowanceProgressBar = Utils.findRequiredViewAsType(view, R.id.calls_allowance_progress, "field 'callsAllowanceProgressBar'", ProgressBar.class);
    prePaidPlanAllowancesCardViewHolder.textAllowanceRemaining = Utils.findRequiredViewAsType(view, R.id.text_allowance_remaining, "field 'textAllowanceRemaining'", TextView.class);
    prePaidPlanAllowancesCardViewHolder.textAllowanceStandardRate = Utils.findRequiredViewAsType(view, R.id.text_standard_rate, "field 'textAllowanceStandardRate'", TextView.class);
    prePaidPlanAllowancesCardViewHolder.textAllowanceStandardRatePrice = Utils.findRequiredViewAsType(view, R.id.text_standard_rate_price_label, "field 'textAllowanceStandardRatePrice'", TextView.class);
    prePaidPlanAllowancesCardViewHolder.ctaYourPlan = Utils.findRequiredViewAsType(view, R.id.cta_your_plan, "field 'ctaYourPlan'", TextView.class);
    prePaidPlanAllowancesCardViewHolder.ctaYourAddons = Utils.findRequiredViewAsType(view, R.id.cta_your_addons, "field 'ctaYourAddons'", TextView.class);
  }

  @Override
  public final void unbind() {
    PrePaidPlanAllowancesCardViewHolder prePaidPlanAllowancesCardViewHolder = this.target;
    // A second unbind() throws instead of quietly doing nothing.
    if (prePaidPlanAllowancesCardViewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // target is cleared first, then each view field is set to null. The holder's presenter,
      // source, analytics and navigator fields are left as they are.
      this.target = null;
      prePaidPlanAllowancesCardViewHolder.allowancesStateLayout = null;
      prePaidPlanAllowancesCardViewHolder.planStateLayout = null;
      prePaidPlanAllowancesCardViewHolder.planReviewsInDays = null;
      prePaidPlanAllowancesCardViewHolder.planPaymentCard = null;
      prePaidPlanAllowancesCardViewHolder.dataAllowanceProgressBar = null;
      prePaidPlanAllowancesCardViewHolder.dataAllowanceRemainingAmount = null;
      prePaidPlanAllowancesCardViewHolder.dataAllowanceRemainingLabel = null;
      prePaidPlanAllowancesCardViewHolder.callsAllowanceRemaining = null;
      prePaidPlanAllowancesCardViewHolder.callsStandardRates = null;
      prePaidPlanAllowancesCardViewHolder.callsStandardRatesPrice = null;
      prePaidPlanAllowancesCardViewHolder.callsAllowanceProgressBar = null;
      prePaidPlanAllowancesCardViewHolder.textAllowanceRemaining = null;
      prePaidPlanAllowancesCardViewHolder.textAllowanceStandardRate = null;
      prePaidPlanAllowancesCardViewHolder.textAllowanceStandardRatePrice = null;
      prePaidPlanAllowancesCardViewHolder.ctaYourPlan = null;
      prePaidPlanAllowancesCardViewHolder.ctaYourAddons = null;
    }
  }
}
