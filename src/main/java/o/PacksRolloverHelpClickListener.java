/*
 * Shows a notice dialog that explains rollover. Its title, text and OK label are read from
 * resources at tap time.
 */
package o;

import android.view.View;

import uk.co.ee.myee.packsandaddons.packs.PrepayPacksL2Fragment;

/** The rollover help button: what rolling over means. */
public final class PacksRolloverHelpClickListener implements View.OnClickListener {
    private final PrepayPacksL2Fragment fragment;

    public PacksRolloverHelpClickListener(PrepayPacksL2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The dialog is shown through the child fragment manager under the tag rolloverHelp, so it
        // belongs to this fragment.
        NoticeDialogFragment.cancel(fragment.getString(uk.co.ee.myee.R.string.packAddons_rollover_helpTitle),
                fragment.getString(uk.co.ee.myee.R.string.packAddons_rollover_helpInfo),
                fragment.getString(android.R.string.ok)).show(fragment.getChildFragmentManager(), "rolloverHelp");
    }
}
