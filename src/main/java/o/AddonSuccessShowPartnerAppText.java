/*
 * A callback that hands the given text and the downloadInfo view to the fragment's static
 * Cancellable. AddonSuccessHidePartnerAppText is the counterpart that hides that view.
 */
package o;

import uk.co.ee.myee.sc.ui.fragments.addons.AddonBoughtSuccessDetailedFragment;

/** Shows what to do in the partner app. */
public final class AddonSuccessShowPartnerAppText implements getLifecycleCallbacksDispatcher<CharSequence> {
    private final AddonBoughtSuccessDetailedFragment fragment;

    public AddonSuccessShowPartnerAppText(AddonBoughtSuccessDetailedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(CharSequence text) {
        AddonBoughtSuccessDetailedFragment.Cancellable(text, fragment.downloadInfo);
    }
}
