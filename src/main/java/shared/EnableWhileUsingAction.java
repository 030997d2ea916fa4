package shared;

import uk.co.ee.myee.netlogger.NetworkPermissionsActivity;

/** Logging while the app is in use, once the permissions are held. */
public final class EnableWhileUsingAction implements Runnable {
    private final NetworkPermissionsActivity activity;

    public EnableWhileUsingAction(NetworkPermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.permissionsHelper.applyWhileUsing();
    }
}
