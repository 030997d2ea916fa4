package o;

import uk.co.ee.myee.sc.ui.fragments.PostpayPlanFragment;

/** Tracks the plan page's extras section being opened or closed. */
public final class ExtrasExpandTracker implements ExpandablePlanSection.ExpandListener {
    private final PostpayPlanFragment fragment;

    public ExtrasExpandTracker(PostpayPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onExpandChanged(ExpandablePlanSection section, boolean expanded) {
        fragment.ImmLeaksCleaner.asInterface("extras", expanded);
    }
}
