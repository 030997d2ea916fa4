package shared;

import android.app.Activity;

/** Starts the next screens from the screen's activity. */
public class Navigator {
    public final Activity activity;

    public Navigator(Activity activity) {
        this.activity = activity;
    }
}
