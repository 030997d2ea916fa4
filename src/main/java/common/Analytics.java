/*
 * Resolves analytics strings through the application context and sends the gifting screens' states
 * to the analytics log.
 */
package common;

import android.content.Context;

import o.AnalyticsLog;
import javax.inject.Provider;

/** Analytics of the gifting screens of this build. */
public class Analytics {
    /**
     * Each get creates a new builder, so events do not share one.
     */
    public final Provider<AnalyticsData.Builder> eventBuilderProvider = AnalyticsData.Builder::new;
    private final Context context;

    public Analytics(Context context) {
        // The application context is kept instead of the screen's, so this object does not keep an
        // activity alive.
        this.context = context.getApplicationContext();
    }

    public String getAnalyticsString(int res) {
        return context.getString(res);
    }

    public void trackState(int stateRes, app.AnalyticsData data) {
        AnalyticsLog.send("state " + context.getString(stateRes) + data);
    }
}
