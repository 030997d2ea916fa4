package o;

import android.content.Context;

/** The screen's context, for starting the next screens. */
public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
