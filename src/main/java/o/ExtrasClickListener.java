/*
 * Opens the add-ons section of the plans and add-ons springboard screen through the hosting
 * activity.
 */
package o;

import android.view.View;

import uk.co.ee.myee.sc.ui.fragments.PostpayPlanFragment;

/** An extra tapped: opens the add-ons tab of plans and add-ons. */
public final class ExtrasClickListener implements View.OnClickListener {
    private final PostpayPlanFragment fragment;

    public ExtrasClickListener(PostpayPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Does nothing when the fragment is detached (getActivity returns null) or when its
        // activity is not a FamilyManagementHost.
        if (fragment.getActivity() instanceof FamilyManagementHost) {
            ((FamilyManagementHost) fragment.getActivity()).onTransact(shared.Screen.SPRINGBOARD_PLANS_AND_ADDONS_ADDONS_SECTION, true);
        }
    }
}
