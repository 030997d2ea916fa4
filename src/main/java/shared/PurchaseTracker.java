/*
 * Sends one analytics line of order id, product name and price, plus " auto-renew" when set.
 */
package shared;

import o.AnalyticsLog;

/** Tracks a bought add-on. */
public class PurchaseTracker {
    public void trackPurchase(String orderId, String productName, String price, boolean autoRenew) {
        AnalyticsLog.send("purchase " + orderId + " " + productName + " " + price + (autoRenew ? " auto-renew" : ""));
    }
}
