/*
 * Handles a tap on the packs page's generic error by calling the held fragment's loadPack each
 * time; the tapped view itself plays no part.
 */
package o;

import android.view.View;

import uk.co.ee.myee.packsandaddons.packs.PrepayPacksL2Fragment;

/** The packs' generic error retry: loads the packs again. */
public final class PacksGenericErrorRetryClickListener implements View.OnClickListener {
    private final PrepayPacksL2Fragment fragment;

    public PacksGenericErrorRetryClickListener(PrepayPacksL2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadPack();
    }
}
