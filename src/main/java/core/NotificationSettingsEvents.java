/*
 * Sends one analytics action string per event: the push toggle's new state, or the answer to the
 * turn-off confirmation, as accepted or declined.
 */
package core;

import o.AnalyticsLog;

/** Analytics of the notification settings. */
public class NotificationSettingsEvents {
    public void onToggled(boolean enabled) {
        AnalyticsLog.send("action settings.notifications.push " + (enabled ? "on" : "off"));
    }

    public void onTurnOffAccepted() {
        AnalyticsLog.send("action settings.notifications.pushOff.accept");
    }

    public void onTurnOffDeclined() {
        AnalyticsLog.send("action settings.notifications.pushOff.decline");
    }
}
