/*
 * Analytics tracker for the allowances page; it adds nothing to the base tracker.
 */
package core;

import android.content.Context;

/** The allowances page's analytics. */
public class AllowancesAnalytics extends AnalyticsTracker {
    public AllowancesAnalytics(Context context) {
        super(context);
    }
}
