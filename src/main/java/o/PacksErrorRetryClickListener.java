/*
 * Handles a tap on the packs error's retry by calling the held fragment's loadPack; the fragment
 * is fixed when the listener is made.
 */
package o;

import android.view.View;

import uk.co.ee.myee.packsandaddons.packs.PrepayPacksL2Fragment;

/** The packs error's retry: loads the packs again. */
public final class PacksErrorRetryClickListener implements View.OnClickListener {
    private final PrepayPacksL2Fragment fragment;

    public PacksErrorRetryClickListener(PrepayPacksL2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadPack();
    }
}
