/*
 * Passes each opening or closing of the plan's payment section to the fragment's ImmLeaksCleaner,
 * with the key payment and the new expanded state.
 */
package o;

import uk.co.ee.myee.sc.ui.fragments.PostpayPlanFragment;

/** Tracks the plan page's payment section being opened or closed. */
public final class PaymentExpandTracker implements ExpandablePlanSection.ExpandListener {
    private final PostpayPlanFragment fragment;

    public PaymentExpandTracker(PostpayPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onExpandChanged(ExpandablePlanSection section, boolean expanded) {
        fragment.ImmLeaksCleaner.asInterface("payment", expanded);
    }
}
