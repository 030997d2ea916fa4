package app;

import android.content.Context;

/** The screen's context, that starts the next screens. */
public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
