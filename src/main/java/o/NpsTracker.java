package o;

/** Tells the satisfaction survey of a checkout event. */
public class NpsTracker {
    public void track(NpsEvent event) {
        if (event != NpsEvent.NO_EVENT) {
            AnalyticsLog.send("nps " + event.name());
        }
    }
}
