package o;

/** Page-state tracker (readable-name build). */
public class Tracker {
    public void track(String state, Analytics.Data data) {
        AnalyticsLog.send("state " + state + (data == null ? "" : data.toString()));
    }
}
