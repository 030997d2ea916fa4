package o;

import android.content.Context;

/** PIN prompt tracker (readable-name build). */
public class Analytics {
    public final makeLayout<TrackingData> trackingProvider = TrackingData::new;
    private final Context context;

    public Analytics(Context context) {
        this.context = context.getApplicationContext();
    }

    public String resolveString(int stringRes) {
        return context.getString(stringRes);
    }

    public void trackEvent(int stateRes, dispatchOnFragmentSaveInstanceState data) {
        AnalyticsLog.send("state " + context.getString(stateRes) + (data == null ? "" : data.toString()));
    }

    public void trackSetupClick() {
        AnalyticsLog.send("action pinPrompt.setup");
    }

    public void trackDeclineClick() {
        AnalyticsLog.send("action pinPrompt.decline");
    }
}
