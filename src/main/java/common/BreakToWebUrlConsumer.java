/*
 * Opens a url from the break-to-web dialog through the AddonDetailsFragment that holds the dialog
 * as its parent fragment.
 */
package common;

import androidx.fragment.app.Fragment;

import uk.co.ee.myee.addons.postpay.AddonDetailsFragment;

/** Opens the dialog's web page. */
public final class BreakToWebUrlConsumer implements ValueConsumer<String> {
    private final AddonDetailsFragment.BreakToWebDialogCallback callback;

    public BreakToWebUrlConsumer(AddonDetailsFragment.BreakToWebDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(String url) {
        Fragment parent = callback.dialog.getParentFragment();
        // The cast needs the dialog's parent to be an AddonDetailsFragment; a parent of another
        // type throws ClassCastException.
        AddonDetailsFragment.openBreakToWeb((AddonDetailsFragment) parent, url);
    }
}
