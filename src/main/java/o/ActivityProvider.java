package o;

import android.app.Activity;
import android.content.Context;

/** The screen's context, that starts the next screens. */
public class ActivityProvider {
    public final Context context;

    public ActivityProvider(Activity activity) {
        this.context = activity;
    }
}
