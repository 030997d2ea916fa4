/*
 * Opens the plans and add-ons screen when its view is clicked. It looks up the host of the
 * fragment it was built with and asks that host to move to the springboard plans and add-ons
 * screen.
 */
package o;

import android.view.View;

import shared.Screen;
import uk.co.ee.myee.bottomtabs.postpay.planaddons.PlanAndAddonsBottomTabFragment;

/** The plan's button: the home screen's plans and add-ons page. */
public final class PlansAndAddonsClickListener implements View.OnClickListener {
    private final PlanAndAddonsBottomTabFragment fragment;

    public PlansAndAddonsClickListener(PlanAndAddonsBottomTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FamilyManagementHost host = PlanAndAddonsBottomTabFragment.getLastCustomNonConfigurationInstance(fragment);
        // With no host the click does nothing.
        if (host != null) {
            host.onTransact(Screen.SPRINGBOARD_PLANS_AND_ADDONS, false);
        }
    }
}
