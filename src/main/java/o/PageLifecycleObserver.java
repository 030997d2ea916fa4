package o;

import android.app.Activity;

import androidx.lifecycle.LifecycleObserver;

/** Follows the screen's lifecycle; bind() reports the screen shown. */
public class PageLifecycleObserver implements LifecycleObserver {
    private final Activity activity;

    public PageLifecycleObserver(Activity activity) {
        this.activity = activity;
    }

    public void bind() {
        AnalyticsLog.send("page " + activity.getClass().getSimpleName());
    }
}
