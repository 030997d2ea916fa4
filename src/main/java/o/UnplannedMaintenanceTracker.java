/*
 * Reports the unplanned-maintenance screen's events as named actions through the base tracker. The
 * help event appends the URL to the action name after a space.
 */
package o;

import android.content.Context;

/** Unplanned-maintenance tracker. */
public class UnplannedMaintenanceTracker extends AnalyticsStateTracker {
    public UnplannedMaintenanceTracker(Context context) {
        super(context);
    }

    /** The screen was shown. */
    public void cancel() {
        action("maintenance.unplanned.shown");
    }

    /** Help tapped. */
    public void Cancellable(String url) {
        action("maintenance.unplanned.help " + url);
    }
}
