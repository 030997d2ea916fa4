/*
 * Resolves string resources for analytics and logs each state as one line: "state ", then the
 * state's resolved name, then the event's text.
 */
package core;

import android.content.Context;

import java.util.function.Supplier;

/** Reports a screen's analytics states (to the app's analytics log). */
public class AnalyticsTracker {
    /**
     * Each get() returns a new builder, so events never share fields.
     */
    public final Supplier<AnalyticsEvent.Builder> eventBuilderProvider = AnalyticsEvent.Builder::new;
    private final Context context;

    public AnalyticsTracker(Context context) {
        this.context = context;
    }

    public String getAnalyticsString(int id) {
        return context.getString(id);
    }

    public void trackState(int state, AnalyticsEvent event) {
        o.AnalyticsLog.send("state " + context.getString(state) + " " + event);
    }
}
