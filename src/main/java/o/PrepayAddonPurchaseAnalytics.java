package o;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Prepay add-on analytics: purchases (number, order, product) and the pages' extra data. */
public class PrepayAddonPurchaseAnalytics extends AnalyticsStateTracker {
    public PrepayAddonPurchaseAnalytics(Context context) {
        super(context);
    }

    public void asInterface(String msisdn, String orderId, String productName) {
        AnalyticsLog.send("purchase prepay add-on " + productName + " order " + orderId);
    }

    /** Extra context data of an event (cancel). */
    public static final class Cancellable {
        public final Map<String, String> cancel = new HashMap<>();

        public Cancellable(byte unused) {
        }
    }
}
