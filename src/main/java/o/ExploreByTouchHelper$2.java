package o;

import android.view.View;

import uk.co.ee.myee.bottomtabs.postpay.planaddons.PlanAndAddonsBottomTabFragment;

/** Try again on the plan tab's error bar for an app error: loads its add-ons and plan again. */
public final class ExploreByTouchHelper$2 implements View.OnClickListener {
    private final PlanAndAddonsBottomTabFragment fragment;

    public ExploreByTouchHelper$2(PlanAndAddonsBottomTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PlanAndAddonsBottomTabFragment.onTransact(fragment);
        fragment.Cancellable();
    }
}
