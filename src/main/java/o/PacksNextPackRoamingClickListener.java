package o;

import android.view.View;

import uk.co.ee.myee.packsandaddons.packs.PrepayPacksL2Fragment;

/** The next pack summary's roaming link: the roaming costs page for pay as you go. */
public final class PacksNextPackRoamingClickListener implements View.OnClickListener {
    private final PrepayPacksL2Fragment fragment;

    public PacksNextPackRoamingClickListener(PrepayPacksL2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        android.content.Context context = fragment.navigator.onTransact_3;
        context.startActivity(common.RoamingActivity.newIntent(context, common.AccountType.PREPAY));
    }
}
