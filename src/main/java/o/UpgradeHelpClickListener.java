/*
 * Opens a notice dialog built from the card's help title, message and confirm texts, tagged
 * upgrade_help. It then hands the trigger it was built with to the activity.
 */
package o;

import android.view.View;

import uk.co.ee.myee.upgrades.YourUpgradesActivity;

/** The upgrade card's question mark: shows the card's explanation and reports which upgrade it explains. */
public final class UpgradeHelpClickListener implements View.OnClickListener {
    private final YourUpgradesActivity activity;
    private final UpgradeCardContent card;
    private final UpgradeTrigger trigger;

    public UpgradeHelpClickListener(YourUpgradesActivity activity, UpgradeCardContent card, UpgradeTrigger trigger) {
        this.activity = activity;
        this.card = card;
        this.trigger = trigger;
    }

    @Override
    public void onClick(View view) {
        // The card's help texts must be set, or a tap throws NullPointerException; the decline
        // text is not passed to the dialog.
        TwoButtonDialogTexts help = card.getDefaultImpl;
        NoticeDialogFragment.cancel(help.cancel, help.getDefaultImpl, help.onTransact).show(activity.getSupportFragmentManager(), "upgrade_help");
        activity.handleTrigger(trigger);
    }
}
