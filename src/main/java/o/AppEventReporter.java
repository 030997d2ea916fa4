/*
 * Logs the event's name() as an "event" line through AnalyticsLog.
 */
package o;

/** Reports app events. */
public class AppEventReporter {
    public void asInterface(TrackedAppEvent event) {
        AnalyticsLog.send("event " + event.name());
    }
}
