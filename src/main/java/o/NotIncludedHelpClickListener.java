package o;

import android.view.View;

import uk.co.ee.myee.sc.ui.fragments.PostpayPlanFragment;

/** What is not included in the allowances: opens the plan and add-ons help. */
public final class NotIncludedHelpClickListener implements View.OnClickListener {
    private final PostpayPlanFragment fragment;

    public NotIncludedHelpClickListener(PostpayPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.cancel.cancel(fragment.run.isLegalOwner() ? Multimaps$TransformedEntriesMultimap$3.POSTPAY_L2_LEGAL_OWNER__PLAN_AND_ADDONS
                : Multimaps$TransformedEntriesMultimap$3.POSTPAY_L2_END_USER__PLAN_AND_ADDONS);
    }
}
