package o;

/** Screen tracker (readable-name build). */
public class AnalyticsTracker {
    public void trackScreen(String screen, TrackingEvent data) {
        AnalyticsLog.send("page " + screen + (data == null ? "" : data.toString()));
    }

    /** Reports an event (part packs-topup). */
    public void trackEvent(AnalyticsEvents event) {
        AnalyticsLog.send("event " + event.name());
    }

    /** Reports a screen by its name (part packs-topup). */
    public void trackScreen(AnalyticsScreen screen) {
        AnalyticsLog.send("page " + screen.name());
    }

    /** Reports a page state with its event (part packs-topup). */
    public void trackState(String state, common.AnalyticsEvent event) {
        AnalyticsLog.send("state " + state + " " + event);
    }

    /** Reports a page state with its details (part packs-topup). */
    public void track(String state, AnalyticsDetails details) {
        AnalyticsLog.send("state " + state + " " + details);
    }

    /** Reports a page state with its properties (part packs-topup). */
    public void trackState(String state, core.AnalyticsProperties properties) {
        AnalyticsLog.send("state " + state + " " + properties);
    }
}
