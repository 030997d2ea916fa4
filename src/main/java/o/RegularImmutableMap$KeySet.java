package o;

/** Reports the settings page view for the kind of account. */
public class RegularImmutableMap$KeySet {
    public void asInterface(AnalyticsSettingsPage page) {
        AnalyticsLog.send("page " + page.name());
    }
}
