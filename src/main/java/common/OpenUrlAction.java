/*
 * Opens, through the add-on details fragment, the web page whose address is held in a string
 * resource.
 */
package common;

import uk.co.ee.myee.addons.postpay.AddonDetailsFragment;

/** Opens the web page of a string resource. */
public final class OpenUrlAction implements Runnable {
    private final AddonDetailsFragment fragment;
    private final int urlReference;

    public OpenUrlAction(AddonDetailsFragment fragment, int urlReference) {
        this.fragment = fragment;
        this.urlReference = urlReference;
    }

    @Override
    public void run() {
        // The resource is resolved only when run, so the fragment must be attached to a context at
        // that moment.
        AddonDetailsFragment.openBreakToWeb(fragment, fragment.getString(urlReference));
    }
}
