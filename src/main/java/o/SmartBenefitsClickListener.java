/*
 * Routes a tap on a plan's benefit to the host activity, which opens the smart benefits section of
 * plans and add-ons.
 */
package o;

import android.view.View;

import uk.co.ee.myee.sc.ui.fragments.PostpayPlanFragment;

/** A benefit tapped: opens the smart benefits tab of plans and add-ons. */
public final class SmartBenefitsClickListener implements View.OnClickListener {
    private final PostpayPlanFragment fragment;

    public SmartBenefitsClickListener(PostpayPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // If the fragment is detached or its activity is not a FamilyManagementHost, the tap does
        // nothing.
        if (fragment.getActivity() instanceof FamilyManagementHost) {
            ((FamilyManagementHost) fragment.getActivity()).onTransact(shared.Screen.SPRINGBOARD_PLANS_AND_ADDONS_SMART_BENEFITS_SECTION, true);
        }
    }
}
