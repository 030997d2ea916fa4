package o;

import android.content.Context;

/** The accessories screen's analytics tracker. */
public class calculateLuminance extends AnalyticsStateTracker {
    public calculateLuminance(Context context) {
        super(context);
    }
}
