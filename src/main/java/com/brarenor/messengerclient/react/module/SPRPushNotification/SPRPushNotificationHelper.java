/*
 * Built with the application, the activity class a tap opens and the notification preferences.
 * sendToNotificationCentre ensures the channel exists, then builds and posts a high-importance
 * notification whose tap intent starts that activity. Both paths get the sound and the channel
 * through NotificationUtils.
 */
package com.brarenor.messengerclient.react.module.SPRPushNotification;

import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import com.brarenor.messengerclient.config.bean.SPRNotificationPreferences;
import com.brarenor.messengerclient.utils.NotificationUtils;
import com.facebook.react.bridge.ReadableMap;

/** Shows the JS side's local notifications and creates their channels. */
public class SPRPushNotificationHelper {
    private static final String DEFAULT_CHANNEL_ID = "spr_local_notification_channel_id";
    private final Application context;
    private final Class intentClass;
    private final SPRNotificationPreferences preferences;

    public SPRPushNotificationHelper(Application context, Class intentClass, SPRNotificationPreferences preferences) {
        this.context = context;
        this.intentClass = intentClass;
        this.preferences = preferences;
    }

    private NotificationManager manager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Shows the notification the bundle describes (id, title, message, channelId); a tap opens the messenger with it. */
    void sendToNotificationCentre(Bundle bundle) {
        String channelId = bundle.getString("channelId", DEFAULT_CHANNEL_ID);
        Uri sound = NotificationUtils.getSoundUri(preferences);
        // The channel must exist before posting, because Android 8 and later does not show
        // notifications sent to a missing channel. Here the channel id also serves as its name.
        NotificationUtils.checkOrCreateChannel(manager(), channelId, channelId, null, sound, NotificationManager.IMPORTANCE_HIGH, null);
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        Intent intent = new Intent(context, intentClass).putExtra("notification", bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A missing id becomes 0, and a non-numeric id throws NumberFormatException. The id is
        // also the PendingIntent request code, so two bundles with id "7" share one intent, whose
        // extras FLAG_UPDATE_CURRENT replaces, and the second notify replaces the first
        // notification.
        int id = Integer.parseInt(bundle.getString("id", "0"));
        // With no preferences, or an icon of 0 or less, the platform's chat icon is used.
        int smallIcon = preferences != null && preferences.getSmallIcon() > 0 ? preferences.getSmallIcon() : android.R.drawable.stat_notify_chat;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setContentTitle(bundle.getString("title"))
                .setContentText(bundle.getString("message"))
                .setAutoCancel(true)
                .setSound(sound)
                .setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        manager().notify(id, builder.build());
    }

    /** Creates the channel the details describe (channelId, channelName, channelDescription); true when it was created. */
    boolean createChannel(ReadableMap details) {
        String channelId = details.getString("channelId");
        // A missing name falls back to the channel id, and a missing description to none.
        String name = details.hasKey("channelName") ? details.getString("channelName") : channelId;
        String description = details.hasKey("channelDescription") ? details.getString("channelDescription") : null;
        return NotificationUtils.checkOrCreateChannel(manager(), channelId, name, description,
                NotificationUtils.getSoundUri(preferences), NotificationManager.IMPORTANCE_HIGH, null);
    }
}
