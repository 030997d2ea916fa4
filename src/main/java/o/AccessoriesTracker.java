package o;

import android.content.Context;

/** The accessories screen's analytics tracker. */
public class AccessoriesTracker extends AnalyticsStateTracker {
    public AccessoriesTracker(Context context) {
        super(context);
    }
}
