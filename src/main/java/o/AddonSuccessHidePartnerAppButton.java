/*
 * A Runnable that passes the fragment's downloadCta view to the fragment's static getDefaultImpl.
 * AddonSuccessShowPartnerAppButton sets the same view's text.
 */
package o;

import uk.co.ee.myee.sc.ui.fragments.addons.AddonBoughtSuccessDetailedFragment;

/** Hides the partner app button. */
public final class AddonSuccessHidePartnerAppButton implements Runnable {
    private final AddonBoughtSuccessDetailedFragment fragment;

    public AddonSuccessHidePartnerAppButton(AddonBoughtSuccessDetailedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AddonBoughtSuccessDetailedFragment.getDefaultImpl(fragment.downloadCta);
    }
}
