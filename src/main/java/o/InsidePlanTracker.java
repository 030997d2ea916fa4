package o;

/** Sends a usage page's state with its data. */
public class InsidePlanTracker {
    public void track(String state, UsageDetails data) {
        AnalyticsLog.send("state " + state + (data == null ? "" : data.toString()));
    }
}
