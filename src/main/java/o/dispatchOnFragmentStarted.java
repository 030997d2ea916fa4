package o;

import android.content.Context;
import android.content.Intent;

/** Page-view tracker; also takes the install referrer. */
public class dispatchOnFragmentStarted {
    public void asInterface(String page, dispatchOnFragmentSaveInstanceState data) {
        AnalyticsLog.send("page " + page + (data == null ? "" : data.toString()));
    }

    /** The install referrer the store broadcast. */
    public void asInterface(Context context, Intent intent) {
        AnalyticsLog.send("referrer " + intent.getStringExtra("referrer"));
    }
}
