/*
 * A callback that hands the given text and the recurringCost view to the fragment's static
 * Cancellable. AddonSuccessHideRecurringCost handles the same view when there is no text.
 */
package o;

import uk.co.ee.myee.sc.ui.fragments.addons.AddonBoughtSuccessDetailedFragment;

/** Shows the cost after the offer. */
public final class AddonSuccessShowRecurringCost implements getLifecycleCallbacksDispatcher<CharSequence> {
    private final AddonBoughtSuccessDetailedFragment fragment;

    public AddonSuccessShowRecurringCost(AddonBoughtSuccessDetailedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(CharSequence text) {
        AddonBoughtSuccessDetailedFragment.Cancellable(text, fragment.recurringCost);
    }
}
