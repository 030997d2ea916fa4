/*
 * A Runnable that passes the fragment's help link view to the fragment's static getDefaultImpl,
 * the same call the other hide runnables make.
 */
package o;

import uk.co.ee.myee.sc.ui.fragments.addons.AddonBoughtSuccessDetailedFragment;

/** Hides the help link. */
public final class AddonSuccessHideHelpLink implements Runnable {
    private final AddonBoughtSuccessDetailedFragment fragment;

    public AddonSuccessHideHelpLink(AddonBoughtSuccessDetailedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AddonBoughtSuccessDetailedFragment.getDefaultImpl(fragment.helpCtaTextView);
    }
}
