package core;

import o.AnalyticsLog;

/** Analytics of the push choice: turned off, or a choice made. */
public class NotificationsDialogHelper {
    public void onNotificationsDisabled() {
        AnalyticsLog.send("state settings.notifications.pushDisabled");
    }

    public void onPreferenceChosen() {
        AnalyticsLog.send("action settings.notifications.choice");
    }
}
