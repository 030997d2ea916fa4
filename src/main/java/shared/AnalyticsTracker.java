package shared;

import o.AnalyticsLog;

/** Screen tracker: sends the screen with its state to the analytics log. */
public class AnalyticsTracker {
    public void trackState(String state, AnalyticsEvent event) {
        AnalyticsLog.send("state " + state + event);
    }

    public void trackScreen(String screen, AnalyticsState state) {
        AnalyticsLog.send("page " + screen + (state == null ? "" : state.toString()));
    }
}
