package common;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import o.AnalyticsLog;

/** Reports the top-up tab's page each time it is shown. */
public class TopUpLifecycleObserver implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        AnalyticsLog.send("page payg top up");
    }
}
