package o;

import android.content.Context;

import java.util.Map;
import java.util.TreeMap;

/** The add-on screens' analytics tracker. */
public class AddonsScreenAnalytics extends AnalyticsStateTracker {
    public AddonsScreenAnalytics(Context context) {
        super(context);
    }

    /** The add-ons in use list's buy button tapped. */
    public void cancel() {
        action("buy add-ons");
    }

    /** A boost's help link opened (remote session, transaction, page). */
    public void onTransact(String remoteSessionId, String transactionId, String url) {
        action("boost help " + remoteSessionId + " " + transactionId + " " + url);
    }

    /** The add-ons shown with their prices, as one analytics value ("id:price,..."). */
    public static String Cancellable(Map<String, String> addons) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> addon : new TreeMap<>(addons).entrySet()) {
            text.append(text.length() == 0 ? "" : ",").append(addon.getKey()).append(':').append(addon.getValue());
        }
        return text.toString();
    }

    /** Whether the add-on was cancelled, as an analytics context entry. */
    public static AnalyticsContextEntry<String, String> asInterface(boolean cancelled) {
        return new AnalyticsContextEntry<>("paymaddon.cancelled", cancelled ? "1" : "0");
    }

    /** Whether the add-on renewed itself, as an analytics context entry. */
    public static AnalyticsContextEntry<String, String> Cancellable(boolean autoRenew) {
        return new AnalyticsContextEntry<>("paymaddon.autorenew", autoRenew ? "1" : "0");
    }

    /** The name of the plan the pay monthly plan tab last showed. */
    public String getDefaultImpl;

    /** The plan tab's line has an upgrade link. */
    public void getDefaultImpl(String upgradeLink) {
        action("upgrade link " + upgradeLink);
    }
}
