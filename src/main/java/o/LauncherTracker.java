package o;

import android.content.Context;

/** Launcher tracker. */
public class LauncherTracker extends AnalyticsStateTracker {
    public LauncherTracker(Context context) {
        super(context);
    }

    /** Log in tapped on the refresh-token-expired dialog. */
    public void cancel() {
        action("refreshTokenExpired.logIn");
    }
}
