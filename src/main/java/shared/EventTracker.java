package shared;

import o.AnalyticsLog;

/** Sends the screen's events to analytics. */
public class EventTracker {
    public void trackEvent(NpsEvent event) {
        AnalyticsLog.send("event " + event.name());
    }
}
