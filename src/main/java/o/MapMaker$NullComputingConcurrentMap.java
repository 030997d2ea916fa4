package o;

import android.content.Context;

/** No-network-coverage tracker. */
public class MapMaker$NullComputingConcurrentMap extends AnalyticsStateTracker {
    public MapMaker$NullComputingConcurrentMap(Context context) {
        super(context);
    }
}
