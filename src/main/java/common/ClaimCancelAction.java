/*
 * Runnable that passes the fragment it was built with to the fragment's static dismissal handler
 * when the claim dialog is declined.
 */
package common;

import uk.co.ee.myee.addons.postpay.AddonDetailsFragment;

/** The claim dialog was declined. */
public final class ClaimCancelAction implements Runnable {
    private final AddonDetailsFragment fragment;

    public ClaimCancelAction(AddonDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AddonDetailsFragment.onDialogDismissed(fragment);
    }
}
