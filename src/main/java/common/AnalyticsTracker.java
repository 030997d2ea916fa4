package common;

/** Checks of what is handed to the trackers. */
public final class AnalyticsTracker extends Tracker {
    public AnalyticsTracker() {
        super(null);
    }

    public AnalyticsTracker(android.content.Context context) {
        super(context);
    }

    /** Sends the screen with its state to the analytics log. */
    public void trackScreen(String screen, AnalyticsEvent event) {
        o.AnalyticsLog.send("page " + screen + " " + event);
    }

    /** Throws when a value that must not be null is null. */
    public static void track(Object value, String name) {
        o.ArgumentChecks.Cancellable(value, name);
    }
}
