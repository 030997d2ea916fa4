/*
 * Sends gifting history analytics as text lines through AnalyticsLog: a state line joins the
 * resolved state name with the data's string form, and each action sends a fixed name, the
 * older-gifts one with its count appended. It keeps the application context, so it never holds a
 * screen.
 */
package app;

import android.content.Context;

import o.AnalyticsLog;
import javax.inject.Provider;

/** Analytics of the gifting history. */
public class DataGiftingHistoryAnalytics {
    public final Provider<AnalyticsData.Builder> builderProvider = AnalyticsData.Builder::new;
    private final Context context;

    public DataGiftingHistoryAnalytics(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getString(int res) {
        return context.getString(res);
    }

    public void trackState(int stateRes, AnalyticsData data) {
        AnalyticsLog.send("state " + context.getString(stateRes) + data);
    }

    public void trackOlderGiftsLoaded(String count) {
        AnalyticsLog.send("action giftingHistory.olderGiftsLoaded count=" + count);
    }

    public void trackHistoryItemClick() {
        AnalyticsLog.send("action giftingHistory.itemClick");
    }
}
