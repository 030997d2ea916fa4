package common;

import android.content.Context;

/** The screen's context, for starting other screens. */
public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
