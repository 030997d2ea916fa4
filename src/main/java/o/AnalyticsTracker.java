package o;

/** Screen tracker (readable-name build). */
public class AnalyticsTracker {
    /** A page seen, with its state (the postpay add-on pages' name). */
    public void asInterface(String screen, AnalyticsContextData state) {
        AnalyticsLog.send("page " + screen + (state == null ? "" : state.toString()));
    }

    public void trackScreen(String screen, TrackingEvent data) {
        AnalyticsLog.send("page " + screen + (data == null ? "" : data.toString()));
    }

    /** Reports an event. */
    public void trackEvent(AnalyticsEvents event) {
        AnalyticsLog.send("event " + event.name());
    }

    /** Reports a screen by its name. */
    public void trackScreen(AnalyticsScreen screen) {
        AnalyticsLog.send("page " + screen.name());
    }

    /** Reports a page state with its event. */
    public void trackState(String state, common.AnalyticsEvent event) {
        AnalyticsLog.send("state " + state + " " + event);
    }

    /** Reports a page state with its details. */
    public void track(String state, AnalyticsDetails details) {
        AnalyticsLog.send("state " + state + " " + details);
    }

    /** Reports a page state with its properties. */
    public void trackState(String state, core.AnalyticsProperties properties) {
        AnalyticsLog.send("state " + state + " " + properties);
    }

    /** The event builders of the boosts tab's analytics. */
    public javax.inject.Provider<common.AnalyticsEvent.Builder> eventBuilderProvider;
    /** The context the state names are read from. */
    protected android.content.Context context;

    /** A state name. */
    public String getString(int id) {
        return context.getString(id);
    }

    /** Reports a page state, named by a string resource, with its event. */
    public void track(int state, common.AnalyticsEvent event) {
        trackState(getString(state), event);
    }
}
