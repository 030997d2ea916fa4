/*
 * Upgrade details tap handler that passes its plan-and-add-ons tab fragment to that class's static
 * getDefaultImpl; the tapped view is not used.
 */
package o;

import android.view.View;

import uk.co.ee.myee.bottomtabs.postpay.planaddons.PlanAndAddonsBottomTabFragment;

/** The plan's upgrade details: your upgrades. */
public final class UpgradeDetailsClickListener implements View.OnClickListener {
    private final PlanAndAddonsBottomTabFragment fragment;

    public UpgradeDetailsClickListener(PlanAndAddonsBottomTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PlanAndAddonsBottomTabFragment.getDefaultImpl(fragment);
    }
}
