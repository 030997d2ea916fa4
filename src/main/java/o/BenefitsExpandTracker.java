/*
 * Listens to an expandable plan section and forwards each open or close to the fragment's
 * ImmLeaksCleaner field under the fixed key "benefits", together with the new expanded state.
 */
package o;

import uk.co.ee.myee.sc.ui.fragments.PostpayPlanFragment;

/** Tracks the plan page's benefits section being opened or closed. */
public final class BenefitsExpandTracker implements ExpandablePlanSection.ExpandListener {
    private final PostpayPlanFragment fragment;

    public BenefitsExpandTracker(PostpayPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onExpandChanged(ExpandablePlanSection section, boolean expanded) {
        fragment.ImmLeaksCleaner.asInterface("benefits", expanded);
    }
}
