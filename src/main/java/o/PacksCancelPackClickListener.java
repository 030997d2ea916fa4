/*
 * On tap, shows the given cancel-pack dialog in the fragment's child fragment manager under the
 * tag "cancelPack".
 */
package o;

import android.view.View;

import uk.co.ee.myee.packsandaddons.packs.PrepayPacksL2Fragment;

/** The cancel-pack link: the cancel-pack dialog. */
public final class PacksCancelPackClickListener implements View.OnClickListener {
    private final PrepayPacksL2Fragment fragment;
    private final NoticeDialogFragment dialog;

    public PacksCancelPackClickListener(PrepayPacksL2Fragment fragment, NoticeDialogFragment dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The child fragment manager ties the dialog to the fragment rather than the activity.
        dialog.show(fragment.getChildFragmentManager(), "cancelPack");
    }
}
