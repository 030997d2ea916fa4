package shared;

import uk.co.ee.myee.netlogger.NetworkPermissionsActivity;

/** Logging on with no end, once the permissions are held. */
public final class EnableLoggingAction implements Runnable {
    private final NetworkPermissionsActivity activity;

    public EnableLoggingAction(NetworkPermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.permissionsHelper.loggingTimer.enable();
        activity.permissionsHelper.refresh();
    }
}
