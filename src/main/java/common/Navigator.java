package common;

import android.content.Context;

/** The screen's context, that starts the next screens. */
public class Navigator {
    public final Context context;

    public Navigator(Context context) {
        this.context = context;
    }
}
