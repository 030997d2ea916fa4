package common;

import android.content.Context;

/** The screen the cards start other screens from. */
public class ScreenHost {
    public final Context context;

    public ScreenHost(Context context) {
        this.context = context;
    }
}
