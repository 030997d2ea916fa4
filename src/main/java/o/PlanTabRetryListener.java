package o;

import android.view.View;

import uk.co.ee.myee.bottomtabs.postpay.planaddons.PlanAndAddonsBottomTabFragment;

/** Try again on the plan tab's error bar: loads its add-ons and plan again. */
public final class PlanTabRetryListener implements View.OnClickListener {
    private final PlanAndAddonsBottomTabFragment fragment;

    public PlanTabRetryListener(PlanAndAddonsBottomTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PlanAndAddonsBottomTabFragment.onTransact(fragment);
        fragment.Cancellable();
    }
}
