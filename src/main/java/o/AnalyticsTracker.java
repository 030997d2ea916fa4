package o;

/** Screen tracker (readable-name build). */
public class AnalyticsTracker {
    public void trackScreen(String screen, TrackingEvent data) {
        AnalyticsLog.send("page " + screen + (data == null ? "" : data.toString()));
    }
}
