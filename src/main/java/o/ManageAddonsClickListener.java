/*
 * A click asks the plans and add-ons tab for its host and, when there is one, has the host open
 * the add-ons section of the plans and add-ons screen.
 */
package o;

import android.view.View;

import shared.Screen;
import uk.co.ee.myee.bottomtabs.postpay.planaddons.PlanAndAddonsBottomTabFragment;

/** Manage add-ons: the home screen's plans and add-ons page at its add-ons. */
public final class ManageAddonsClickListener implements View.OnClickListener {
    private final PlanAndAddonsBottomTabFragment fragment;

    public ManageAddonsClickListener(PlanAndAddonsBottomTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The host can be null, and then the click does nothing.
        FamilyManagementHost host = PlanAndAddonsBottomTabFragment.getLastCustomNonConfigurationInstance(fragment);
        if (host != null) {
            host.onTransact(Screen.SPRINGBOARD_PLANS_AND_ADDONS_ADDONS_SECTION, false);
        }
    }
}
