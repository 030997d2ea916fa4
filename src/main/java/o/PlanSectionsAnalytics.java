package o;

import android.content.Context;

/** The plan page's analytics: its state, and its sections opened or closed. */
public class PlanSectionsAnalytics extends AnalyticsStateTracker {
    public PlanSectionsAnalytics(Context context) {
        super(context);
    }

    /** A section opened or closed. */
    public void asInterface(String section, boolean expanded) {
        action("plan section " + section + (expanded ? " opened" : " closed"));
    }
}
