/*
 * Works like the add-ons listener, but it reaches the fragment through the tab's inner asInterface
 * object and asks the host for the smart benefits section. When there is no host, the click does
 * nothing.
 */
package o;

import android.view.View;

import shared.Screen;
import uk.co.ee.myee.bottomtabs.postpay.planaddons.PlanAndAddonsBottomTabFragment;

/** Manage smart benefits: the home screen's plans and add-ons page at its smart benefits. */
public final class ManageSmartBenefitsListener implements View.OnClickListener {
    /**
     * This field is named view, like the clicked View that onClick receives, so onClick has to use
     * this.view to reach it.
     */
    private final PlanAndAddonsBottomTabFragment.asInterface view;

    public ManageSmartBenefitsListener(PlanAndAddonsBottomTabFragment.asInterface view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        // The this. prefix is needed here because a bare view would be the clicked View parameter.
        PlanAndAddonsBottomTabFragment fragment = this.view.fragment;
        FamilyManagementHost host = PlanAndAddonsBottomTabFragment.getLastCustomNonConfigurationInstance(fragment);
        if (host != null) {
            host.onTransact(Screen.SPRINGBOARD_PLANS_AND_ADDONS_SMART_BENEFITS_SECTION, false);
        }
    }
}
