package o;

import android.view.View;

import uk.co.ee.myee.packsandaddons.packs.PrepayPacksL2Fragment;

/** The boosts error's retry: loads the packs and boosts again. */
public final class PacksBoostsErrorRetryClickListener implements View.OnClickListener {
    private final PrepayPacksL2Fragment fragment;

    public PacksBoostsErrorRetryClickListener(PrepayPacksL2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadPack();
    }
}
