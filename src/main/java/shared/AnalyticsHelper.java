/*
 * Sends "state " followed by the state's text, resolved from the activity's resources, and then
 * the event's text.
 */
package shared;

import android.app.Activity;

import o.AnalyticsLog;

/** Sends a screen's analytics states, with texts from the screen's resources. */
public class AnalyticsHelper {
    /**
     * Builder::new makes a new, empty builder each time the lambda runs.
     */
    public final InstanceProvider<AnalyticsEvent.Builder> eventBuilderProvider = AnalyticsEvent.Builder::new;
    private final Activity activity;

    public AnalyticsHelper(Activity activity) {
        this.activity = activity;
    }

    public String resolveString(int resId) {
        return activity.getString(resId);
    }

    public void trackState(int stateResId, AnalyticsEvent event) {
        AnalyticsLog.send("state " + resolveString(stateResId) + event);
    }
}
