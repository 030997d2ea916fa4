package o;

import android.content.Context;

/** The analytics of the churn (stay with us) offer on the plan page. */
public class removeCallbacks extends createULong {
    public removeCallbacks(Context context) {
        super(context);
    }
}
