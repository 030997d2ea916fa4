package o;

import android.content.Context;

/** Tracks the recurring top-up details the user sees. */
public class RecurringTopUpTracker {
    private final Context context;

    public RecurringTopUpTracker(Context context) {
        this.context = context;
    }

    public String getDefaultImpl(int stringRes) {
        return context.getString(stringRes);
    }

    /** The recurring top-up's frequency and amount, and its card's status. */
    public void asInterface(String frequency, String amount, String cardStatus) {
        AnalyticsLog.send("state recurringTopUp frequency=" + frequency + " amount=" + amount + " card=" + cardStatus);
    }
}
