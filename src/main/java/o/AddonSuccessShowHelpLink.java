/*
 * A callback that hands the given text and the help link view to the fragment's static
 * Cancellable. AddonSuccessHideHelpLink is the counterpart for the same view.
 */
package o;

import uk.co.ee.myee.sc.ui.fragments.addons.AddonBoughtSuccessDetailedFragment;

/** Shows the help link. */
public final class AddonSuccessShowHelpLink implements getLifecycleCallbacksDispatcher<CharSequence> {
    private final AddonBoughtSuccessDetailedFragment fragment;

    public AddonSuccessShowHelpLink(AddonBoughtSuccessDetailedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(CharSequence text) {
        AddonBoughtSuccessDetailedFragment.Cancellable(text, fragment.helpCtaTextView);
    }
}
