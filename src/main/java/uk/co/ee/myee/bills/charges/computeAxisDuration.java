package uk.co.ee.myee.bills.charges;

import android.app.Activity;

/** The charges screens' activity, which they start others from (this build's name; o.HomeTabsStateCombiner is another class). */
public class computeAxisDuration {
    public final Activity cancel;

    public computeAxisDuration(Activity activity) {
        this.cancel = activity;
    }
}
