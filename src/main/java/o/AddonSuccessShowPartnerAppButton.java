/*
 * A callback that hands the given text and the downloadCta view to the fragment's static
 * Cancellable. AddonSuccessHidePartnerAppButton handles the same view when it is hidden.
 */
package o;

import uk.co.ee.myee.sc.ui.fragments.addons.AddonBoughtSuccessDetailedFragment;

/** Shows the partner app button. */
public final class AddonSuccessShowPartnerAppButton implements getLifecycleCallbacksDispatcher<CharSequence> {
    private final AddonBoughtSuccessDetailedFragment fragment;

    public AddonSuccessShowPartnerAppButton(AddonBoughtSuccessDetailedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(CharSequence text) {
        AddonBoughtSuccessDetailedFragment.Cancellable(text, fragment.downloadCta);
    }
}
