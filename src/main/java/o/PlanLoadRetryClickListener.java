package o;

import android.view.View;

import uk.co.ee.myee.sc.ui.fragments.PostpayPlanFragment;

/** Try again after the plan failed to load: loads it again. */
public final class PlanLoadRetryClickListener implements View.OnClickListener {
    private final PostpayPlanFragment fragment;

    public PlanLoadRetryClickListener(PostpayPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onRetainCustomNonConfigurationInstance.asInterface();
    }
}
