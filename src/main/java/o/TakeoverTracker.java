/*
 * Reports the same three takeover events through the inherited action call: cancel for register,
 * getDefaultImpl for card, and asInterface for page view.
 */
package o;

import android.content.Context;

/** Takeover tracker. */
public class TakeoverTracker extends AnalyticsStateTracker {
    public TakeoverTracker(Context context) {
        super(context);
    }

    public void cancel() {
        action("takeover.register");
    }

    public void getDefaultImpl() {
        action("takeover.card");
    }

    public void asInterface() {
        action("takeover.pageView");
    }
}
