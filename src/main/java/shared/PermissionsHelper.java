package shared;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import uk.co.ee.myee.netlogger.NetworkPermissionsActivity;

/**
 * Applies the network-logging choices of the permissions screen and shows the resulting state on
 * the screen while it is there (activity).
 */
public class PermissionsHelper {
    public final Context context;
    public final LoggingTimer loggingTimer;
    public final LoggingStatusSource statusSource;
    public NetworkPermissionsActivity activity;

    public PermissionsHelper(Context context) {
        this.context = context.getApplicationContext();
        this.loggingTimer = new LoggingTimer(this.context);
        this.statusSource = new LoggingStatusSource(this.context, loggingTimer);
    }

    /** The permissions logging needs: location (in the background too, from Android 10) and phone state. */
    public static String[] getLocationPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION};
        }
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};
    }

    /** The permissions are held: the screen shows the stored choice. */
    public void applyGranted() {
        refresh();
    }

    /** Without the permissions (or turned off) logging stops. */
    public void applyDenied() {
        loggingTimer.disable();
        refresh();
    }

    public void applyWhileUsing() {
        loggingTimer.enableWhileUsing();
        refresh();
    }

    /** Shows the current state on the screen, if it is there. */
    public void refresh() {
        if (activity != null) {
            LoggingStatus status = statusSource.currentStatus();
            activity.loggingStatus = status;
            activity.thirtyDaysText.setText(status.thirtyDaysLabel);
            activity.updateRadioButtons(status);
            activity.showWhileUsingAppOption(status.whileUsingAppAvailable);
        }
    }
}
