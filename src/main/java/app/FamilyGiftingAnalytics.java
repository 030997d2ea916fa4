/*
 * Sends data gifting analytics as text lines through AnalyticsLog: a state line joins the resolved
 * state name with the event's string form, and the four actions (gift confirmed, gift declined,
 * and each picker opened) send fixed names. It holds the application context and hands out a new
 * event builder from each provider call.
 */
package app;

import android.content.Context;

import o.AnalyticsLog;
import javax.inject.Provider;

/** Analytics of data gifting. */
public class FamilyGiftingAnalytics {
    public final Provider<AnalyticsEvent.Builder> eventBuilderProvider = AnalyticsEvent.Builder::new;
    private final Context context;

    public FamilyGiftingAnalytics(Context context) {
        this.context = context.getApplicationContext();
    }

    public String resolveString(int res) {
        return context.getString(res);
    }

    public void trackState(int stateRes, AnalyticsEvent event) {
        AnalyticsLog.send("state " + context.getString(stateRes) + event);
    }

    public void trackGiftConfirmed() {
        AnalyticsLog.send("action dataGifting.confirmed");
    }

    public void trackGiftDeclined() {
        AnalyticsLog.send("action dataGifting.declined");
    }

    public void trackToPickerOpened() {
        AnalyticsLog.send("action dataGifting.toPicker");
    }

    public void trackFromPickerOpened() {
        AnalyticsLog.send("action dataGifting.fromPicker");
    }
}
