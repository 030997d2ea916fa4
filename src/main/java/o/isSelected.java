package o;

import android.content.Context;

/** Analytics tracker of the bills and payments tabs. */
public class isSelected extends AnalyticsStateTracker {
    public isSelected(Context context) {
        super(context);
    }
}
