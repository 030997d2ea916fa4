/*
 * An AnalyticsStateTracker that adds nothing except passing the context to its parent.
 */
package o;

import android.content.Context;

/** No-network-coverage tracker. */
public class NoCoverageTracker extends AnalyticsStateTracker {
    public NoCoverageTracker(Context context) {
        super(context);
    }
}
