package o;

import android.app.Activity;

/** The screen's activity, that starts the next screens. */
public class ScreenNavigator {
    public final Activity activity;

    public ScreenNavigator(Activity activity) {
        this.activity = activity;
    }
}
