package o;

import uk.co.ee.myee.sc.ui.fragments.PostpayPlanFragment;

/** Tracks the plan page's contract section being opened or closed (built without the contract data). */
public final class ContractUpgradeSectionExpandTracker implements ExpandablePlanSection.ExpandListener {
    private final PostpayPlanFragment.asInterface callback;

    public ContractUpgradeSectionExpandTracker(PostpayPlanFragment.asInterface callback) {
        this.callback = callback;
    }

    @Override
    public void onExpandChanged(ExpandablePlanSection section, boolean expanded) {
        callback.getFragment().ImmLeaksCleaner.asInterface("contract", expanded);
    }
}
