package o;

import android.view.View;

import uk.co.ee.myee.packsandaddons.packs.PrepayPacksL2Fragment;

/** The next pack summary's roaming link: the roaming costs page for pay as you go. */
public final class LocalCache$WriteQueue$2 implements View.OnClickListener {
    private final PrepayPacksL2Fragment fragment;

    public LocalCache$WriteQueue$2(PrepayPacksL2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        android.content.Context context = fragment.navigator.onTransact_3;
        context.startActivity(common.RoamingActivity.newIntent(context, common.AccountType.PREPAY));
    }
}
