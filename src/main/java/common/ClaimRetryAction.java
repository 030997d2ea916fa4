/*
 * Runnable that sends the insurance request again through the fragment's view model, so the
 * fragment's insuranceViewModel must be set before it runs.
 */
package common;

import uk.co.ee.myee.addons.postpay.AddonDetailsFragment;

/** Sends the insurance request again. */
public final class ClaimRetryAction implements Runnable {
    private final AddonDetailsFragment fragment;

    public ClaimRetryAction(AddonDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.insuranceViewModel.submit();
    }
}
