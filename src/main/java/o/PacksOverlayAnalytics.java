package o;

import android.content.Context;

/** The packs overlay's analytics tracker. */
public class PacksOverlayAnalytics extends AnalyticsStateTracker {
    public PacksOverlayAnalytics(Context context) {
        super(context);
    }
}
