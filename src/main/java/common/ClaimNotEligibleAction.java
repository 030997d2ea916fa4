/*
 * Runnable that passes the NotEligible state's url to the fragment's static break-to-web helper.
 * The url is fixed when the action is built and is not read again later.
 */
package common;

import uk.co.ee.myee.addons.postpay.AddonDetailsFragment;

/** Not eligible: confirming opens the page that tells why. */
public final class ClaimNotEligibleAction implements Runnable {
    private final AddonDetailsFragment fragment;
    private final ClaimState.NotEligible state;

    public ClaimNotEligibleAction(AddonDetailsFragment fragment, ClaimState.NotEligible state) {
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public void run() {
        AddonDetailsFragment.openBreakToWeb(fragment, state.url);
    }
}
