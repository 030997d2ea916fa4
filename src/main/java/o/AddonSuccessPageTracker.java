package o;

import androidx.lifecycle.LifecycleObserver;

/** The success screen's page tracker: reports the page once its view shows. */
public class AddonSuccessPageTracker implements LifecycleObserver {
    public void onTransact() {
        AnalyticsLog.send("page add-on success");
    }
}
