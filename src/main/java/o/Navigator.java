package o;

import android.content.Context;

/** Navigator of the takeover and PIN screens. */
public class Navigator {
    public final Context context;

    public Navigator(Context context) {
        this.context = context;
    }

    /** Opens registration. */
    public void navigate() {
        context.startActivity(LiveDataUtils$1$1.cancel(context, null, migrateLegacyIdGenerator.REGISTRATION));
    }
}
