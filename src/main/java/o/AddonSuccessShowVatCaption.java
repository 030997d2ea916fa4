/*
 * A callback that hands the given text and the vatCaption view to the fragment's static
 * Cancellable. AddonSuccessHideVatCaption handles that view in the opposite case.
 */
package o;

import uk.co.ee.myee.sc.ui.fragments.addons.AddonBoughtSuccessDetailedFragment;

/** Shows the VAT caption under the cost. */
public final class AddonSuccessShowVatCaption implements getLifecycleCallbacksDispatcher<CharSequence> {
    private final AddonBoughtSuccessDetailedFragment fragment;

    public AddonSuccessShowVatCaption(AddonBoughtSuccessDetailedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(CharSequence text) {
        AddonBoughtSuccessDetailedFragment.Cancellable(text, fragment.vatCaption);
    }
}
