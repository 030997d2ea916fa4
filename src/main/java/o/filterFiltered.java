package o;

import android.content.Context;

/** The home screen's analytics tracker. */
public class filterFiltered extends AnalyticsStateTracker {
    public filterFiltered(Context context) {
        super(context);
    }
}
