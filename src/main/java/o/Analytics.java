package o;

import android.content.Context;

/** PIN prompt tracker (readable-name build). */
public class Analytics {
    public final makeLayout<TrackingData> trackingProvider = TrackingData::new;
    private final Context context;

    public Analytics(Context context) {
        this.context = context.getApplicationContext();
    }

    public final makeLayout<AnalyticsEvent.Builder> analyticsHelpProvider = AnalyticsEvent.Builder::new;

    public String getString(int stringRes) {
        return context.getString(stringRes);
    }

    /** Reports the page named by the string resource. */
    public void trackPage(int pageRes, dispatchOnFragmentSaveInstanceState data) {
        AnalyticsLog.send("page " + context.getString(pageRes) + (data == null ? "" : data.toString()));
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
