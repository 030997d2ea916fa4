package core;

import android.app.Activity;

/** The screen's activity, for starting other screens. */
public class Navigator {
    public final Activity activity;

    public Navigator(Activity activity) {
        this.activity = activity;
    }
}
