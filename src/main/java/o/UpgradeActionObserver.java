/*
 * Keeps the upgrades screen's call-to-action button in step with the observed action. The button
 * is shown only for a non-null action, gets that action's label, and on a tap hands the action to
 * the activity's handler.
 */
package o;

import androidx.lifecycle.Observer;

import uk.co.ee.myee.R;
import uk.co.ee.myee.upgrades.YourUpgradesActivity;

/** The upgrade action's button: its label, and the action on a tap; hidden without an action. */
public final class UpgradeActionObserver implements Observer<UpgradeAction> {
    private final YourUpgradesActivity activity;

    public UpgradeActionObserver(YourUpgradesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(UpgradeAction action) {
        KeyboardAndSnackbarHelper.onTransact(action != null, activity.upgradeCtaButton);
        // A null action only hides the button; its old label and click listener stay on it.
        if (action != null) {
            activity.upgradeCtaButton.setText(action.Cancellable);
            activity.upgradeCtaButton.setOnClickListener(v -> YourUpgradesActivity.handleUpgradeAction(activity, action,
                    activity.getString(R.string.anl_planAndAddons_yourUpgrades_page)));
        }
    }
}
