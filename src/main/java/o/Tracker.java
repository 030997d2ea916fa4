package o;

/** Page-state tracker (readable-name build). */
public class Tracker {
    public void track(String state, Analytics.Data data) {
        AnalyticsLog.send("state " + state + (data == null ? "" : data.toString()));
    }

    /** Reports a page state with its event of the readable-name build. */
    public void track(String state, common.AnalyticsEvent event) {
        AnalyticsLog.send("state " + state + " " + event);
    }
}
