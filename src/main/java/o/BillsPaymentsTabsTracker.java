package o;

import android.content.Context;

/** Analytics tracker of the bills and payments tabs. */
public class BillsPaymentsTabsTracker extends AnalyticsStateTracker {
    public BillsPaymentsTabsTracker(Context context) {
        super(context);
    }
}
