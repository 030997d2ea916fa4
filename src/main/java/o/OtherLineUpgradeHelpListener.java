/*
 * Opens a notice dialog with the upgrade's help texts when its question mark is tapped, tagged
 * "additional_upgrade_help" in the activity's fragment manager.
 */
package o;

import android.view.View;

import uk.co.ee.myee.upgrades.YourUpgradesActivity;

/** An other line's upgrade's question mark: shows its explanation. */
public final class OtherLineUpgradeHelpListener implements View.OnClickListener {
    private final YourUpgradesActivity activity;
    private final OtherLineUpgrade upgrade;

    public OtherLineUpgradeHelpListener(YourUpgradesActivity activity, OtherLineUpgrade upgrade) {
        this.activity = activity;
        this.upgrade = upgrade;
    }

    @Override
    public void onClick(View view) {
        TwoButtonDialogTexts help = upgrade.getDefaultImpl;
        // An upgrade without help texts does nothing when tapped.
        if (help != null) {
            NoticeDialogFragment.cancel(help.cancel, help.getDefaultImpl, help.onTransact).show(activity.getSupportFragmentManager(), "additional_upgrade_help");
        }
    }
}
