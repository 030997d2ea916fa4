package o;

import android.view.View;

import uk.co.ee.myee.packsandaddons.packs.PrepayPacksL2Fragment;

/** The packs' generic error retry: loads the packs again. */
public final class LocalCache$Values implements View.OnClickListener {
    private final PrepayPacksL2Fragment fragment;

    public LocalCache$Values(PrepayPacksL2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadPack();
    }
}
