package o;

import uk.co.ee.myee.sc.ui.fragments.PostpayPlanFragment;

/** Tracks the plan page's benefits section being opened or closed. */
public final class BenefitsExpandTracker implements ForwardingMultiset.ExpandListener {
    private final PostpayPlanFragment fragment;

    public BenefitsExpandTracker(PostpayPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onExpandChanged(ForwardingMultiset section, boolean expanded) {
        fragment.ImmLeaksCleaner.asInterface("benefits", expanded);
    }
}
