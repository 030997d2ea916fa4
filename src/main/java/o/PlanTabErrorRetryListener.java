package o;

import android.view.View;

import uk.co.ee.myee.bottomtabs.postpay.planaddons.PlanAndAddonsBottomTabFragment;

/** Try again on the plan tab's error bar for an app error: loads its add-ons and plan again. */
public final class PlanTabErrorRetryListener implements View.OnClickListener {
    private final PlanAndAddonsBottomTabFragment fragment;

    public PlanTabErrorRetryListener(PlanAndAddonsBottomTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PlanAndAddonsBottomTabFragment.onTransact(fragment);
        fragment.Cancellable();
    }
}
