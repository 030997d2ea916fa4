/*
 * Hosts the React Native messenger UI under the component name "MessengerNativeLibrary". It hands
 * the launch options and chat initialisation context from its starting intent to
 * SPRReactActivityDelegate. On resume and on each new intent it cancels the call notification
 * named by the intent's "notificationTag" and "notificationId" extras. It also rebroadcasts
 * configuration changes.
 */
package com.brarenor.messengerclient;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.brarenor.messengerclient.react.SPRReactActivityDelegate;

public class SPRMessengerActivity extends ReactActivity {
  /**
   * Broadcasts configuration changes so that listeners can react to them.
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    Intent intent = new Intent("onConfigurationChanged");
    intent.putExtra("newConfig", newConfig);
    this.sendBroadcast(intent);
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    // Uses the intent that was just delivered, which is how an answer tap reaches an activity
    // already on top.
    removeCallNotification(intent);
  }

  @Override
  public void onResume() {
    // Runs before super.onResume, so the call notification is gone as the screen resumes.
    removeCallNotification(getIntent());
    super.onResume();
  }

  /**
   * Cancels only when a non-empty tag is present; without an id the default is -1.
   */
  private void removeCallNotification(Intent intent) {
    int notificationId = intent.getIntExtra("notificationId", -1);
    String notificationTag = intent.getStringExtra("notificationTag");

    if (notificationTag != null && !notificationTag.isEmpty()) {
      NotificationManagerCompat.from(this).cancel(notificationTag, notificationId);
    }
  }

  /**
   * Returns the name of the main component registered from JavaScript.
   * This is used to schedule rendering of the component.
   */
  @Override
  public String getMainComponentName() {
    return "MessengerNativeLibrary";
  }

  @Override
  public ReactActivityDelegate createReactActivityDelegate() {
    // The launch options and context are passed as method references, not as values.
    return new SPRReactActivityDelegate(this, getMainComponentName(), this::getLaunchOptions, this::getChatInitialisationContext);
  }

  @Nullable
  private Bundle getLaunchOptions() {
    Intent intent = getIntent();
    // Intents replayed from the recents list (FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) yield no launch
    // options, so an old notification payload is not applied again.
    if (intent != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
      Bundle extras = intent.getExtras();
      if (extras == null) {
        return null;
      }

      return extras.getBundle("launchOptions");
    }

    return null;
  }

  @Nullable
  private Bundle getChatInitialisationContext() {
    Intent intent = getIntent();
    if (intent != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
      Bundle extras = intent.getBundleExtra("chatInitialisationContext");

      if (extras == null) {
        return null;
      }

      return extras;
    }

    return null;
  }
}
