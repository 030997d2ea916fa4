package o;

import android.content.Context;

/** The usage tab's analytics: the tab's page states. */
public class UsageTabAnalytics extends AnalyticsStateTracker {
    public UsageTabAnalytics(Context context) {
        super(context);
    }
}
