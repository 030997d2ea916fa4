package o;

import android.content.Context;

import java.util.List;

/** What's new analytics: events, and the offers the single item shows. */
public class WhatsNewOffersAnalytics extends AnalyticsStateTracker {
    public WhatsNewOffersAnalytics(Context context) {
        super(context);
    }

    public void onTransact(List<String> offers) {
        AnalyticsLog.send("state whats new offers " + offers);
    }
}
