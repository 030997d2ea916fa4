package o;

/** Add-on analytics: a prepay purchase (number, order, product). */
public class LocalCache$LocalManualCache$1 {
    public void asInterface(String msisdn, String orderId, String productName) {
        AnalyticsLog.send("purchase prepay add-on " + productName + " order " + orderId);
    }
}
