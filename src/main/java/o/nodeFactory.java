package o;

/** Reports app events. */
public class nodeFactory {
    public void asInterface(countOrZero event) {
        AnalyticsLog.send("event " + event.name());
    }
}
