package o;

import android.content.Context;

/** The postpay add-on pages' analytics: page states, and the buy-add-ons tap (cancel). */
public class AddonsTracker extends AnalyticsStateTracker {
    public AddonsTracker(Context context) {
        super(context);
    }

    public void cancel() {
        action("buy add-ons");
    }
}
