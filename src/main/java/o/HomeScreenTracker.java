package o;

import android.content.Context;

/** The home screen's analytics tracker. */
public class HomeScreenTracker extends AnalyticsStateTracker {
    public HomeScreenTracker(Context context) {
        super(context);
    }
}
