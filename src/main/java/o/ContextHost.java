package o;

import android.content.Context;

/** The screen's context, which the boosts tab starts its screens from. */
public final class ContextHost {
    public final Context context;

    public ContextHost(Context context) {
        this.context = context;
    }
}
