package shared;

import android.app.Activity;

/** The buy flow's error analytics. */
public class AddonsAnalytics extends AnalyticsHelper {
    public AddonsAnalytics(Activity activity) {
        super(activity);
    }
}
