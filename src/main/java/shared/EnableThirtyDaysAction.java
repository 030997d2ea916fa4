/*
 * Starts the logging timer for the period held in a string resource, then refreshes the
 * permissions helper.
 */
package shared;

import uk.co.ee.myee.R;
import uk.co.ee.myee.netlogger.NetworkPermissionsActivity;

/** Logging on for thirty days, once the permissions are held. */
public final class EnableThirtyDaysAction implements Runnable {
    private final NetworkPermissionsActivity activity;

    public EnableThirtyDaysAction(NetworkPermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PermissionsHelper helper = activity.permissionsHelper;
        // The resource holds milliseconds as text; a non-numeric value throws
        // NumberFormatException before the timer changes.
        helper.loggingTimer.enableFor(Long.parseLong(helper.context.getString(R.string.settingsNetLogger_thirty_days_period_in_milliseconds)));
        helper.refresh();
    }
}
