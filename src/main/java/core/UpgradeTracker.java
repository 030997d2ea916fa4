package core;

/** Reports a click on the upgrade row (to the app's analytics log). */
public class UpgradeTracker {
    public void trackClick() {
        o.AnalyticsLog.send("click allowances upgrade");
    }
}
