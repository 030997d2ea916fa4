package core;

import android.app.Activity;

/** A presenter of a screen: it gets its view and the screen, and lets go of both when the screen ends. */
public abstract class Presenter<V> {
    public V view;
    protected Activity activity;

    public void attachView(V view) {
        this.view = view;
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    public void detach() {
        view = null;
        activity = null;
    }
}
