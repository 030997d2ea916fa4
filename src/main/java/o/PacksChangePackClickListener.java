/*
 * On tap, asks the fragment to open the details of the pack card this listener was built with,
 * fixed at construction.
 */
package o;

import android.view.View;

import uk.co.ee.myee.packsandaddons.packs.PrepayPacksL2Fragment;

/** The change-pack button: the pack's change journey. */
public final class PacksChangePackClickListener implements View.OnClickListener {
    private final PrepayPacksL2Fragment fragment;
    private final CurrentPackCardModel pack;

    public PacksChangePackClickListener(PrepayPacksL2Fragment fragment, CurrentPackCardModel pack) {
        this.fragment = fragment;
        this.pack = pack;
    }

    @Override
    public void onClick(View view) {
        fragment.openPackDetails(pack);
    }
}
