/*
 * Sends network-logging analytics lines: a state line built from a string resource and an event,
 * and an action line naming the old and new mode.
 */
package shared;

import android.content.Context;

import o.AnalyticsLog;
import javax.inject.Provider;

/** Network-logging analytics: the screen's states and each change of logging mode. */
public class LoggingController {
    public final Provider<AnalyticsEvent.Builder> eventBuilderProvider = AnalyticsEvent.Builder::new;
    private final Context context;

    public LoggingController(Context context) {
        // The application context is kept so this object doesn't hold an activity alive.
        this.context = context.getApplicationContext();
    }

    public String getConfigString(int stringRes) {
        return context.getString(stringRes);
    }

    public void logState(int stateRes, AnalyticsEvent event) {
        AnalyticsLog.send("state " + context.getString(stateRes) + event);
    }

    public void changeLoggingMode(LoggingMode from, LoggingMode to) {
        AnalyticsLog.send("action netLogger.mode " + from + " -> " + to);
    }
}
