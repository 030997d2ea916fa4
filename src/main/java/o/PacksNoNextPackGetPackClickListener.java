/*
 * Opens the change-pack screen from the no-next-pack card, using the intent that
 * ChangePackActivity.cancel builds from the fragment's pack map.
 */
package o;

import android.view.View;

import uk.co.ee.myee.packsandaddons.packs.PrepayPacksL2Fragment;

/** The no-next-pack card's get-a-pack button: the change-pack screen. */
public final class PacksNoNextPackGetPackClickListener implements View.OnClickListener {
    private final PrepayPacksL2Fragment fragment;

    public PacksNoNextPackGetPackClickListener(PrepayPacksL2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The context is read from the fragment's navigator on each tap rather than stored, so the
        // tap uses whatever context the navigator holds at that moment.
        android.content.Context context = fragment.navigator.onTransact_3;
        context.startActivity(uk.co.ee.myee.packsandaddons.packs.ChangePackActivity.cancel(context, fragment.createPackMap()));
    }
}
