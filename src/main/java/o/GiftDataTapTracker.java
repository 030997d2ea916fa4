package o;

import android.content.Context;

/** Counts taps on the usage tab's gift data button. */
public class GiftDataTapTracker extends AnalyticsStateTracker {
    public GiftDataTapTracker(Context context) {
        super(context);
    }

    public void getDefaultImpl() {
        action("gift data");
    }
}
