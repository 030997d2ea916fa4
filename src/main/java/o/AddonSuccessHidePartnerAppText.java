/*
 * A Runnable that passes the fragment's downloadInfo view to the fragment's static getDefaultImpl.
 * AddonSuccessShowPartnerAppText fills the same view.
 */
package o;

import uk.co.ee.myee.sc.ui.fragments.addons.AddonBoughtSuccessDetailedFragment;

/** Hides the partner app text. */
public final class AddonSuccessHidePartnerAppText implements Runnable {
    private final AddonBoughtSuccessDetailedFragment fragment;

    public AddonSuccessHidePartnerAppText(AddonBoughtSuccessDetailedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AddonBoughtSuccessDetailedFragment.getDefaultImpl(fragment.downloadInfo);
    }
}
