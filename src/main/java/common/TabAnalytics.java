package common;

import android.content.Context;

import o.AnalyticsLog;

/** A tab's analytics tracker: events built from the provider, named from string resources. */
public class TabAnalytics {
    private final Context context;
    public final javax.inject.Provider<AnalyticsEvent.Builder> eventBuilderProvider = AnalyticsEvent.Builder::new;

    public TabAnalytics(Context context) {
        this.context = context.getApplicationContext();
    }

    public String resolveString(int stringRes) {
        return context.getString(stringRes);
    }

    public void trackState(int stateRes, AnalyticsEvent event) {
        AnalyticsLog.send("state " + context.getString(stateRes) + " " + event);
    }
}
