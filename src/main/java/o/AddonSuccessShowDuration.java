/*
 * A callback that puts the given text into the duration view through the fragment's static
 * Cancellable and then makes the duration group visible.
 */
package o;

import uk.co.ee.myee.sc.ui.fragments.addons.AddonBoughtSuccessDetailedFragment;

/** Shows the add-on duration on the detailed success screen. */
public final class AddonSuccessShowDuration implements getLifecycleCallbacksDispatcher<CharSequence> {
    private final AddonBoughtSuccessDetailedFragment fragment;

    public AddonSuccessShowDuration(AddonBoughtSuccessDetailedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(CharSequence text) {
        AddonBoughtSuccessDetailedFragment.Cancellable(text, fragment.addonDuration);
        // AddonSuccessHideDuration sets this group to GONE. Without this line, text given after a
        // hide would stay out of sight.
        fragment.addonDurationGroup.setVisibility(android.view.View.VISIBLE);
    }
}
