/*
 * Formats the add-on details screen's analytics as text and sends it to the analytics log. A state
 * is sent as "state <resolved string> <payload>", and an action as "action <name>" followed by
 * each value, separated by spaces. Each public track method fixes its action name and passes its
 * arguments in order to trackAction.
 */
package common;

import android.content.Context;

import o.AnalyticsLog;

/** The add-on details screen's analytics: page states and the actions on it, sent to the analytics log. */
public class AddonAnalytics {
    /**
     * Each call through this constructor reference creates a new builder, so events do not share
     * one.
     */
    public final ObjectProvider<AnalyticsEvent.Builder> eventBuilderProvider = AnalyticsEvent.Builder::new;
    private final Context context;

    public AddonAnalytics(Context context) {
        this.context = context;
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    public void trackState(int stateResId, AnalyticsPayload payload) {
        // The payload's toString forms the tail, so an AnalyticsEvent adds its channel,
        // sub-channel and clickstream.
        AnalyticsLog.send("state " + getString(stateResId) + " " + payload);
    }

    /**
     * Example: trackAction("get addon", "TV", "PASS", true) sends "action get addon TV PASS true",
     * and a null value prints as "null".
     */
    protected void trackAction(String action, Object... values) {
        StringBuilder event = new StringBuilder("action ").append(action);
        for (Object value : values) {
            event.append(' ').append(value);
        }
        AnalyticsLog.send(event.toString());
    }

    /**
     * The boolean is stored as the text "true" or "false" under a fixed key.
     */
    public static KeyValuePair<String, String> upgradePair(boolean upgrade) {
        return new KeyValuePair<>("addon.upgrade", String.valueOf(upgrade));
    }

    public static KeyValuePair<String, String> recurringPair(boolean recurring) {
        return new KeyValuePair<>("addon.recurring", String.valueOf(recurring));
    }

    public void trackGetAddonClick(String category, String productType, boolean upgrade) {
        trackAction("get addon", category, productType, upgrade);
    }

    public void trackBuyConfirmed(String category, String productType, boolean upgrade) {
        trackAction("buy confirmed", category, productType, upgrade);
    }

    public void trackDialogDismissed(String category, String productType, boolean upgrade) {
        trackAction("dialog dismissed", category, productType, upgrade);
    }

    public void trackBreakToWeb(String category, String productType, String url, boolean upgrade) {
        trackAction("break to web", category, productType, url, upgrade);
    }

    public void trackNotAllowedBreakToWeb(String category, String productType, String url, boolean upgrade) {
        trackAction("not allowed break to web", category, productType, url, upgrade);
    }

    /**
     * Unlike the buy events, the remove events carry no category but add the recurring flag.
     */
    public void trackRemoveClick(String productType, boolean upgrade, boolean recurring) {
        trackAction("remove addon", productType, upgrade, recurring);
    }

    public void trackRemoveCancelled(String productType, boolean upgrade, boolean recurring) {
        trackAction("remove cancelled", productType, upgrade, recurring);
    }

    public void trackRemoveConfirmed(String productType, boolean upgrade, boolean recurring) {
        trackAction("remove confirmed", productType, upgrade, recurring);
    }
}
