package o;

/** Reports app events. */
public class nodeFactory {
    public void asInterface(TrackedAppEvent event) {
        AnalyticsLog.send("event " + event.name());
    }
}
