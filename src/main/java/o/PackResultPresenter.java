package o;

import androidx.lifecycle.LifecycleObserver;

/** The pack result screen's presenter: follows the screen's lifecycle; start() reports the result shown. */
public class PackResultPresenter implements LifecycleObserver {
    public void start() {
        AnalyticsLog.send("action packPurchase.resultShown");
    }
}
