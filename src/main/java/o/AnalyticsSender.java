package o;

/** Sends page states to analytics. */
public class AnalyticsSender {
    public void trackState(String state, AnalyticsState data) {
        AnalyticsLog.send("state " + state + (data == null ? "" : data.toString()));
    }
}
