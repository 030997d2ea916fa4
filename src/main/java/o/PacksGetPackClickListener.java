/*
 * Ties a get-a-pack button to one pack. The fragment and the current pack card model are fixed
 * when the listener is made, and each tap passes that same model to openPackDetails.
 */
package o;

import android.view.View;

import uk.co.ee.myee.packsandaddons.packs.PrepayPacksL2Fragment;

/** The pack's get-a-pack button: the pack's change journey. */
public final class PacksGetPackClickListener implements View.OnClickListener {
    private final PrepayPacksL2Fragment fragment;
    private final CurrentPackCardModel pack;

    public PacksGetPackClickListener(PrepayPacksL2Fragment fragment, CurrentPackCardModel pack) {
        this.fragment = fragment;
        this.pack = pack;
    }

    @Override
    public void onClick(View view) {
        fragment.openPackDetails(pack);
    }
}
