package shared;

import android.content.Context;

/** Starts other screens from the screen it was made for. */
public class ActivityLauncher {
    public final Context context;

    public ActivityLauncher(Context context) {
        this.context = context;
    }
}
