package shared;

import android.app.Activity;

/**
 * A part of a screen with its own work and callback: the screen sets the callback, attaches it,
 * and detaches it when the screen is destroyed.
 */
public abstract class ActivityComponent<C> {
    protected C callback;
    protected Activity activity;

    public void setCallback(C callback) {
        this.callback = callback;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void detach() {
        this.activity = null;
        this.callback = null;
    }
}
