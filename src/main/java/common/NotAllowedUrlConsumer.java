/*
 * Hands a URL picked in the not-allowed dialog to the add-on details fragment hosting that dialog,
 * which opens it.
 */
package common;

import androidx.fragment.app.Fragment;

import uk.co.ee.myee.addons.postpay.AddonDetailsFragment;

/** Opens the dialog's web page. */
public final class NotAllowedUrlConsumer implements ValueConsumer<String> {
    private final AddonDetailsFragment.NotAllowedDialogCallback callback;

    public NotAllowedUrlConsumer(AddonDetailsFragment.NotAllowedDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(String url) {
        // The dialog's parent fragment must be an AddonDetailsFragment; any other parent makes the
        // cast throw ClassCastException.
        Fragment parent = callback.dialog.getParentFragment();
        AddonDetailsFragment.openNotAllowedBreakToWeb((AddonDetailsFragment) parent, url);
    }
}
