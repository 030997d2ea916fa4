package o;

import android.content.Context;

/** Settings analytics: the page load and the manage-device link. */
public class Maps$3 extends AnalyticsStateTracker {
    public Maps$3(Context context) {
        super(context);
    }

    public void getLastCustomNonConfigurationInstance() {
        action("settings.manageDevice");
    }
}
