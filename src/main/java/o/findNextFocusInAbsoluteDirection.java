package o;

import android.content.Context;

/** The usage tab's analytics: the tab's page states. */
public class findNextFocusInAbsoluteDirection extends AnalyticsStateTracker {
    public findNextFocusInAbsoluteDirection(Context context) {
        super(context);
    }
}
