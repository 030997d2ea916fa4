package o;

import android.content.Context;

/** The analytics of the churn (stay with us) offer on the plan page. */
public class removeCallbacks extends AnalyticsStateTracker {
    public removeCallbacks(Context context) {
        super(context);
    }
}
