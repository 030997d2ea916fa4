/*
 * Prepares notification sound and channel settings on Android. getSoundUri picks the sound from
 * user preferences. getChannelId derives a channel id that includes that sound, and
 * checkOrCreateChannel registers a channel under such an id on Android O and later. Because the
 * sound is part of the id, a different sound yields a different channel id rather than a change to
 * an existing channel.
 */
package com.brarenor.messengerclient.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import com.brarenor.messengerclient.config.bean.SPRNotificationPreferences;

public class NotificationUtils {
  /**
   * Missing preferences mean the default notification sound, while disabled sound means null,
   * which checkOrCreateChannel turns into a silent channel.
   */
  public static Uri getSoundUri(SPRNotificationPreferences notificationPreferences) {
    if (notificationPreferences == null) {
      return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }
    if (notificationPreferences.isSoundDisabled()) {
      return null;
    }

    Uri soundUri = notificationPreferences.getSound();
    return soundUri != null ? soundUri : RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
  }

  public static boolean checkOrCreateChannel(NotificationManager manager, String channelId, String channelName, String channelDescription, Uri soundUri,
                                             int importance, long[] vibrationPattern) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
      return false;

    if (manager == null)
      return false;


    NotificationChannel channel = manager.getNotificationChannel(channelId);
    // Creates a channel only when none exists for this id, or one exists under a different name. A
    // null name never creates, and the method then returns false.
    if ((channel == null && channelName != null) || (channel != null && (channelName != null && !channelName.equals(channel.getName())))) {
      channel = new NotificationChannel(channelId, channelName, importance);
      if (channelDescription != null)
        channel.setDescription(channelDescription);

      channel.setDescription(channelDescription);
      channel.enableLights(true);
      channel.enableVibration(true);
      if (vibrationPattern != null)
        channel.setVibrationPattern(vibrationPattern);
      if (soundUri != null) {
        channel.setSound(soundUri, new AudioAttributes.Builder()
          .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
          .setUsage(AudioAttributes.USAGE_NOTIFICATION)
          .build());
      } else {
        channel.setSound(null, null);
      }


      manager.createNotificationChannel(channel);
      return true;
    }
    return false;
  }

  /**
   * Example: a sound URI ending in /42 gives channelId + "_NDI=" plus the trailing newline that
   * Base64.DEFAULT adds. A null URI encodes the fixed no-sound segment instead.
   */
  public static String getChannelId(String channelId, Uri soundUri) {
    String[] segments = soundUri == null ? new String[]{"spr_no_sound"} : soundUri.toString().split("/");
    String id = segments[segments.length - 1];
    return channelId + "_" + Base64.encodeToString(id.getBytes(), Base64.DEFAULT);
  }
}
