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
}
