package o;

import android.view.View;

import uk.co.ee.myee.sc.ui.fragments.PostpayPlanFragment;

/** The change-my-plan notification's button: asks the view model where the change is made. */
public final class ChangePlanNoticeClickListener implements View.OnClickListener {
    private final PostpayPlanFragment fragment;

    public ChangePlanNoticeClickListener(PostpayPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getLifecycle.cancel();
    }
}
