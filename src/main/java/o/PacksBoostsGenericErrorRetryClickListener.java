package o;

import android.view.View;

import uk.co.ee.myee.packsandaddons.packs.PrepayPacksL2Fragment;

/** The boosts' generic error retry: loads the packs and boosts again. */
public final class PacksBoostsGenericErrorRetryClickListener implements View.OnClickListener {
    private final PrepayPacksL2Fragment fragment;

    public PacksBoostsGenericErrorRetryClickListener(PrepayPacksL2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadPack();
    }
}
