package o;

/** What's new analytics: refreshes and see-more clicks of the fixed and the for-you sections. */
public class WhatsNewAnalytics {
    public void getDefaultImpl() {
        AnalyticsLog.send("action whats new refresh static");
    }

    public void Cancellable() {
        AnalyticsLog.send("action whats new refresh for you");
    }

    public void ComponentActivity() {
        AnalyticsLog.send("action whats new see more static");
    }

    public void cancel() {
        AnalyticsLog.send("action whats new see more for you");
    }
}
