/*
 * Listener given to an expandable plan section; on each open or close it passes the key
 * "allowances" and the new state to the fragment's ImmLeaksCleaner.
 */
package o;

import uk.co.ee.myee.sc.ui.fragments.PostpayPlanFragment;

/** Tracks the plan page's allowances section being opened or closed. */
public final class AllowancesSectionExpandTracker implements ExpandablePlanSection.ExpandListener {
    private final PostpayPlanFragment fragment;

    public AllowancesSectionExpandTracker(PostpayPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onExpandChanged(ExpandablePlanSection section, boolean expanded) {
        // The key is always the fixed string "allowances"; expanded is true when opened and false
        // when closed.
        fragment.ImmLeaksCleaner.asInterface("allowances", expanded);
    }
}
