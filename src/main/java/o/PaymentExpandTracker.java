package o;

import uk.co.ee.myee.sc.ui.fragments.PostpayPlanFragment;

/** Tracks the plan page's payment section being opened or closed. */
public final class PaymentExpandTracker implements ForwardingMultiset.ExpandListener {
    private final PostpayPlanFragment fragment;

    public PaymentExpandTracker(PostpayPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onExpandChanged(ForwardingMultiset section, boolean expanded) {
        fragment.ImmLeaksCleaner.asInterface("payment", expanded);
    }
}
