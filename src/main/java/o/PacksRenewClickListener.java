/*
 * Turns a renew tap into a request to the fragment's parent listener for the springboard top-up
 * screen, passing false. When the fragment has no parent listener, the tap does nothing.
 */
package o;

import android.view.View;

import uk.co.ee.myee.packsandaddons.packs.PrepayPacksL2Fragment;

/** The pack's renew button: the home screen's top-up page. */
public final class PacksRenewClickListener implements View.OnClickListener {
    private final PrepayPacksL2Fragment fragment;

    public PacksRenewClickListener(PrepayPacksL2Fragment fragment, CurrentPackCardModel pack) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.parentListener != null) {
            fragment.parentListener.onTransact(shared.Screen.SPRINGBOARD_TOP_UP, false);
        }
    }
}
