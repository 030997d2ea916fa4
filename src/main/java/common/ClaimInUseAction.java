/*
 * Runnable that opens the already open claim's page by passing the url of the InUse state it was
 * given to the fragment's static break-to-web helper.
 */
package common;

import uk.co.ee.myee.addons.postpay.AddonDetailsFragment;

/** A claim is already open: confirming opens its page. */
public final class ClaimInUseAction implements Runnable {
    private final AddonDetailsFragment fragment;
    private final ClaimState.InUse state;

    public ClaimInUseAction(AddonDetailsFragment fragment, ClaimState.InUse state) {
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public void run() {
        AddonDetailsFragment.openBreakToWeb(fragment, state.url);
    }
}
