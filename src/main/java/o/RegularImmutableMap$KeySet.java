package o;

/** Reports the settings page view for the kind of account. */
public class RegularImmutableMap$KeySet {
    public void asInterface(addCancellationSignal page) {
        AnalyticsLog.send("page " + page.name());
    }
}
