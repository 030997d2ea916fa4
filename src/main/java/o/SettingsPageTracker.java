package o;

/** Reports the settings page view for the kind of account. */
public class SettingsPageTracker {
    public void asInterface(AnalyticsSettingsPage page) {
        AnalyticsLog.send("page " + page.name());
    }
}
