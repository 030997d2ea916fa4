package o;

import android.view.View;

import uk.co.ee.myee.packsandaddons.packs.PrepayPacksL2Fragment;

/** The boosts error's retry: loads the packs and boosts again. */
public final class LocalCache$WeakWriteEntry implements View.OnClickListener {
    private final PrepayPacksL2Fragment fragment;

    public LocalCache$WeakWriteEntry(PrepayPacksL2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadPack();
    }
}
