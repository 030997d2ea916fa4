/*
 * A Runnable that sets the duration group to GONE, so it takes no space, and then passes the
 * duration view itself to the fragment's static getDefaultImpl.
 */
package o;

import uk.co.ee.myee.sc.ui.fragments.addons.AddonBoughtSuccessDetailedFragment;

/** Hides the duration when the add-on has none. */
public final class AddonSuccessHideDuration implements Runnable {
    private final AddonBoughtSuccessDetailedFragment fragment;

    public AddonSuccessHideDuration(AddonBoughtSuccessDetailedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.addonDurationGroup.setVisibility(android.view.View.GONE);
        AddonBoughtSuccessDetailedFragment.getDefaultImpl(fragment.addonDuration);
    }
}
