package o;

import android.content.Context;
import android.content.Intent;

/** Page-view tracker; also takes the install referrer. */
public class PageViewTracker {
    public void asInterface(String page, AnalyticsContextData data) {
        AnalyticsLog.send("page " + page + (data == null ? "" : data.toString()));
    }

    /** The install referrer the store broadcast. */
    public void asInterface(Context context, Intent intent) {
        AnalyticsLog.send("referrer " + intent.getStringExtra("referrer"));
    }

    /** Reports an action on the page. */
    public void onTransact(String action, AnalyticsContextData data) {
        AnalyticsLog.send("action " + action + (data == null ? "" : data.toString()));
    }
}
