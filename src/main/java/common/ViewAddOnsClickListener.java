/*
 * Opens the host's packs and add-ons page on a click, passing false, and does nothing while the
 * fragment has no host.
 */
package common;

import android.view.View;

import uk.co.ee.myee.bottomtabs.prepay.packandaddons.PackAndAddonsBottomTabFragment;

/** The see add-ons button: the host's packs and add-ons page. */
public class ViewAddOnsClickListener implements View.OnClickListener {
    private final PackAndAddonsBottomTabFragment fragment;

    public ViewAddOnsClickListener(PackAndAddonsBottomTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The host is read at click time, so a fragment that has lost its host ignores the click.
        if (fragment.host != null) {
            fragment.host.openPacksAndAddons(false);
        }
    }
}
