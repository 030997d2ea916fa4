package common;

import android.content.Context;

/** The screen's context, for starting the next screens. */
public class ActivityHost {
    public final Context context;

    public ActivityHost(Context context) {
        this.context = context;
    }
}
