package o;

import android.content.Context;

/** Settings analytics: the page load and the manage-device link. */
public class SettingsAnalytics extends AnalyticsStateTracker {
    public SettingsAnalytics(Context context) {
        super(context);
    }

    public void getLastCustomNonConfigurationInstance() {
        action("settings.manageDevice");
    }
}
