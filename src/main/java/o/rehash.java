package o;

import android.content.Context;

/** Launcher tracker. */
public class rehash extends AnalyticsStateTracker {
    public rehash(Context context) {
        super(context);
    }

    /** Log in tapped on the refresh-token-expired dialog. */
    public void cancel() {
        action("refreshTokenExpired.logIn");
    }
}
