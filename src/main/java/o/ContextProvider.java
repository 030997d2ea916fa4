package o;

import android.content.Context;

/** The screen's context, for starting the next screens. */
public class ContextProvider {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }
}
