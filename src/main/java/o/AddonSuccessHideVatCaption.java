/*
 * A Runnable that passes the fragment's vatCaption view to the fragment's static getDefaultImpl.
 * AddonSuccessShowVatCaption fills that same view.
 */
package o;

import uk.co.ee.myee.sc.ui.fragments.addons.AddonBoughtSuccessDetailedFragment;

/** Hides the VAT caption. */
public final class AddonSuccessHideVatCaption implements Runnable {
    private final AddonBoughtSuccessDetailedFragment fragment;

    public AddonSuccessHideVatCaption(AddonBoughtSuccessDetailedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AddonBoughtSuccessDetailedFragment.getDefaultImpl(fragment.vatCaption);
    }
}
