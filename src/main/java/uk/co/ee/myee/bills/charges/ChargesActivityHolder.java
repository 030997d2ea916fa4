package uk.co.ee.myee.bills.charges;

import android.app.Activity;

/** The charges screens' activity, which they start others from. */
public class ChargesActivityHolder {
    public final Activity cancel;

    public ChargesActivityHolder(Activity activity) {
        this.cancel = activity;
    }
}
