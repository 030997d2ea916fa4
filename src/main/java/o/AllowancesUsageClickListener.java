/*
 * Click listener for the plan page's usage button: it calls getDefaultImpl(false) on the
 * fragment's activity when that activity is a FamilyManagementHost, and otherwise does nothing.
 */
package o;

import android.view.View;

import uk.co.ee.myee.sc.ui.fragments.PostpayPlanFragment;

/** The allowances section's usage button: opens the line's current usage. */
public final class AllowancesUsageClickListener implements View.OnClickListener {
    private final PostpayPlanFragment fragment;

    public AllowancesUsageClickListener(PostpayPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // This check also covers a detached fragment, whose getActivity() returns null, so the
        // click is then ignored.
        if (fragment.getActivity() instanceof FamilyManagementHost) {
            ((FamilyManagementHost) fragment.getActivity()).getDefaultImpl(false);
        }
    }
}
