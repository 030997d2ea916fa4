/*
 * Wraps a context to look up strings and to send page-state lines to the analytics log; the
 * supplier gives a new AnalyticsEvent.Builder on each get.
 */
package common;

import android.content.Context;

import java.util.function.Supplier;

/** Reports a page's analytics states (to the app's analytics log). */
public class Tracker {
    public final Supplier<AnalyticsEvent.Builder> eventBuilderProvider = AnalyticsEvent.Builder::new;
    private final Context context;

    public Tracker(Context context) {
        this.context = context;
    }

    public String getString(int id) {
        return context.getString(id);
    }

    public void trackState(int state, AnalyticsEvent event) {
        // The sent line is "state ", the state string's text, a space, then the event's string
        // form.
        o.AnalyticsLog.send("state " + context.getString(state) + " " + event);
    }
}
