package o;

import uk.co.ee.myee.sc.ui.fragments.PostpayPlanFragment;

/** Tracks the plan page's contract section being opened or closed (upgradable contract). */
public final class UpgradableContractSectionExpandTracker implements ExpandablePlanSection.ExpandListener {
    private final PostpayPlanFragment.asInterface callback;

    public UpgradableContractSectionExpandTracker(PostpayPlanFragment.asInterface callback) {
        this.callback = callback;
    }

    @Override
    public void onExpandChanged(ExpandablePlanSection section, boolean expanded) {
        callback.getFragment().ImmLeaksCleaner.asInterface("contract", expanded);
    }
}
