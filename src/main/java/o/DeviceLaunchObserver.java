/*
 * Observes the upgrades screen's launch value and mirrors it on the launch card.
 */
package o;

import android.net.Uri;

import androidx.lifecycle.Observer;

import uk.co.ee.myee.upgrades.YourUpgradesActivity;

/** A new phone's launch: its card with the title, whose buttons open the launch's page; hidden without one. */
public final class DeviceLaunchObserver implements Observer<UpgradeAction> {
    private final YourUpgradesActivity activity;

    public DeviceLaunchObserver(YourUpgradesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(UpgradeAction launch) {
        // The container's visibility follows whether a launch is present.
        KeyboardAndSnackbarHelper.onTransact(launch != null, activity.upgradeHubNewDeviceLaunchedContainer);
        if (launch != null) {
            activity.upgradeHubNewDeviceTitle.setText(launch.Cancellable);
            // The listeners are set again on each change, so each button opens the latest launch's
            // URL; a tap pushes the parsed Uri into viewModel.onTransact.
            activity.deviceLaunchBuyNowCta.setOnClickListener(v -> activity.viewModel.onTransact.setValue(Uri.parse(launch.getLastCustomNonConfigurationInstance)));
            activity.deviceLaunchBrowseAllPhonesCta.setOnClickListener(v -> activity.viewModel.onTransact.setValue(Uri.parse(launch.asInterface)));
        }
    }
}
