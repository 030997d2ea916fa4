/*
 * Opens the top-up journey through the host of whichever tab fragment built the listener.
 */
package common;

import android.view.View;

import uk.co.ee.myee.bottomtabs.prepay.topup.TopupBottomTabFragment;

/** The top-up button: the host opens the top-up journey. */
public class TopUpClickListener implements View.OnClickListener {
    private final TopupBottomTabFragment fragment;

    public TopUpClickListener(TopupBottomTabFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Set only by the packs constructor, which leaves fragment null.
     */
    private uk.co.ee.myee.bottomtabs.prepay.packandaddons.PackAndAddonsBottomTabFragment packsFragment;

    /** The packs and add-ons tab's top-up button. */
    public TopUpClickListener(uk.co.ee.myee.bottomtabs.prepay.packandaddons.PackAndAddonsBottomTabFragment fragment) {
        this.fragment = null;
        this.packsFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The top-up tab's fragment is used when present; a host that is not yet set makes the tap
        // do nothing.
        TopupHost host = fragment != null ? fragment.host : packsFragment.host;
        if (host != null) {
            host.openTopUp();
        }
    }
}
