package o;

import uk.co.ee.myee.sc.ui.fragments.PostpayPlanFragment;

/** Tracks the plan page's contract section being opened or closed (built without the contract data). */
public final class ContractUpgradeSectionExpandTracker implements ForwardingMultiset.ExpandListener {
    private final PostpayPlanFragment.asInterface callback;

    public ContractUpgradeSectionExpandTracker(PostpayPlanFragment.asInterface callback) {
        this.callback = callback;
    }

    @Override
    public void onExpandChanged(ForwardingMultiset section, boolean expanded) {
        callback.getFragment().ImmLeaksCleaner.asInterface("contract", expanded);
    }
}
