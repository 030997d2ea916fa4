package o;

import uk.co.ee.myee.sc.ui.fragments.addons.AddonBoughtSuccessDetailedFragment;

/** Hides the cost after the offer when there is none. */
public final class AddonSuccessHideRecurringCost implements Runnable {
    private final AddonBoughtSuccessDetailedFragment fragment;

    public AddonSuccessHideRecurringCost(AddonBoughtSuccessDetailedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AddonBoughtSuccessDetailedFragment.getDefaultImpl(fragment.recurringCost);
    }
}
