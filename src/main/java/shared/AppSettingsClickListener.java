/*
 * Forwards the tapped view to the permissions activity's openAppSettings, and keeps that activity
 * for as long as the listener lives.
 */
package shared;

import android.view.View;

import uk.co.ee.myee.netlogger.NetworkPermissionsActivity;

/** Opens the app's system settings from the permissions screen. */
public final class AppSettingsClickListener implements View.OnClickListener {
    private final NetworkPermissionsActivity activity;

    public AppSettingsClickListener(NetworkPermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openAppSettings(view);
    }
}
