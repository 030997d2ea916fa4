package o;

import android.content.Context;

/** The analytics of the churn (stay with us) offer on the plan page. */
public class ChurnOfferAnalytics extends AnalyticsStateTracker {
    public ChurnOfferAnalytics(Context context) {
        super(context);
    }
}
