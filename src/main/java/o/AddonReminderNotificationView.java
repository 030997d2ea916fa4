/*
 * Gets the system NotificationManager once from the context. createPendingIntent builds broadcast
 * PendingIntents that carry a reminder's number and add-on ids to a given receiver class.
 */
package o;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Posts add-on reminder notifications; their click and dismiss go to the given receivers with the number and add-ons. */
public final class AddonReminderNotificationView {
    public static final String EXTRA_MSISDN = "uk.co.ee.myee.EXTRA_MSISDN";
    /**
     * The ids go as a String array, so the receiver must read them back as an array rather than a
     * list.
     */
    public static final String EXTRA_ADDON_IDS = "uk.co.ee.myee.EXTRA_ADDON_IDS";
    public final Context context;
    public final NotificationManager notificationManager;

    public AddonReminderNotificationView(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public PendingIntent createPendingIntent(AddonReminderNotificationState state, Class<? extends BroadcastReceiver> receiver) {
        Intent intent = new Intent(context, receiver)
                .putExtra(EXTRA_MSISDN, state.msisdn)
                .putExtra(EXTRA_ADDON_IDS, state.addonIds.toArray(new String[0]));
        // The request code is the id list's hashCode. A different set of add-ons gets its own
        // PendingIntent, while the same list and receiver reuse the existing one.
        // FLAG_UPDATE_CURRENT puts these extras into a reused intent, and FLAG_IMMUTABLE stops
        // whoever sends it from changing them.
        return PendingIntent.getBroadcast(context, state.addonIds.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
