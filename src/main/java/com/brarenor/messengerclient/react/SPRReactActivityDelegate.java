/*
 * Hosts the messenger's React Native screen inside a ReactActivity, taking its ReactNativeHost
 * from the shared SPRMessenger. onCreate records whether that host already existed. The later
 * callbacks (loading the app, resume, pause, destroy, activity results, keys, back, new intents,
 * focus and configuration changes) reach the default delegate only when the host existed at
 * onCreate and still exists, and otherwise do nothing, with the boolean ones returning false.
 * Launch options given to the JavaScript app carry notification data and a chat initialisation
 * context from two providers, each falling back to an empty Bundle.
 */
package com.brarenor.messengerclient.react;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.defaults.DefaultReactActivityDelegate;
import com.brarenor.messengerclient.config.SPRMessenger;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class SPRReactActivityDelegate extends DefaultReactActivityDelegate {
  private final Provider<Bundle> mNotificationProvider;
  private final Provider<Bundle> chatInitialisationContextProvider;
  /**
   * Set once in onCreate; if no host existed then, the delegate stays gated for its whole life
   * even if a host appears later.
   */
  private boolean isReactHostInitialisedBeforeOnCreate = true;

  public SPRReactActivityDelegate(
      ReactActivity activity,
      String mainComponentName,
      Provider<Bundle> notificationProvider,
      Provider<Bundle> chatInitialisationContextProvider
  ) {
    // The Fabric renderer flag comes from React Native's new-architecture entry point.
    super(activity, mainComponentName, DefaultNewArchitectureEntryPoint.getFabricEnabled());
    mNotificationProvider = notificationProvider;
    this.chatInitialisationContextProvider = chatInitialisationContextProvider;
  }

  @Override
  public ReactNativeHost getReactNativeHost() {
    return SPRMessenger.shared().getReactNativeHost();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Must be recorded before super.onCreate, because React Native's delegate calls loadApp from
    // there, and loadApp's guard needs this value.
    isReactHostInitialisedBeforeOnCreate = SPRMessenger.shared().getReactNativeHost() != null;
    super.onCreate(savedInstanceState);
  }

  @Override
  public void loadApp(String appKey) {
    if (!isReactHostInitialised()) {
      return;
    }

    super.loadApp(appKey);
  }

  @Override
  public void onResume() {
    if (!isReactHostInitialised()) {
      return;
    }

    super.onResume();
  }
  @Override
  public void onPause() {
    if (!isReactHostInitialised()) {
      return;
    }

    super.onPause();
  }

  @Override
  public void onDestroy() {
    if (!isReactHostInitialised()) {
      return;
    }

    super.onDestroy();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (!isReactHostInitialised()) {
      return;
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (!isReactHostInitialised()) {
      // Returning false reports the key as unhandled, so the activity can fall back to its own key
      // handling.
      return false;
    }

    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (!isReactHostInitialised()) {
      return false;
    }

    return super.onKeyUp(keyCode, event);
  }

  @Override
  public boolean onKeyLongPress(int keyCode, KeyEvent event) {
    if (!isReactHostInitialised()) {
      return false;
    }

    return super.onKeyLongPress(keyCode, event);
  }

  @Override
  public boolean onBackPressed() {
    if (!isReactHostInitialised()) {
      // False tells the activity that React Native did not consume the back press.
      return false;
    }

    return super.onBackPressed();
  }

  @Override
  public boolean onNewIntent(Intent intent) {
    if (!isReactHostInitialised()) {
      return false;
    }

    return super.onNewIntent(intent);
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    if (!isReactHostInitialised()) {
      return;
    }

    super.onWindowFocusChanged(hasFocus);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    if (!isReactHostInitialised()) {
      return;
    }

    super.onConfigurationChanged(newConfig);
  }

  private boolean isReactHostInitialised() {
    // Both must hold: for example, a host present at onCreate but later removed makes this false,
    // and so does a host that appeared only after onCreate.
    return isReactHostInitialisedBeforeOnCreate && getReactNativeHost() != null;
  }

  @Nullable
  @Override
  public Bundle getLaunchOptions() {
    // The JavaScript app receives one bundle holding two nested bundles, under launchOptions and
    // chatInitialisationContext.
    Bundle launchOption = new Bundle();
    launchOption.putBundle("launchOptions", getExtraConfig());
    launchOption.putBundle("chatInitialisationContext", getChatInitialisationContext());
    return launchOption;
  }

  private Bundle getExtraConfig() {
    Bundle b = new Bundle();
    if (mNotificationProvider == null) {
      return b;
    }
    // A provider returning null falls back to the empty bundle, so launchOptions is never null.
    Bundle ret = mNotificationProvider.get();
    if (ret == null) {
      return b;
    }

    return ret;
  }

  private Bundle getChatInitialisationContext() {
    Bundle b = new Bundle();
    if (chatInitialisationContextProvider == null) {
      return b;
    }
    // Same fallback as getExtraConfig, so chatInitialisationContext is at worst an empty bundle.
    Bundle ret = chatInitialisationContextProvider.get();
    if (ret == null) {
      return b;
    }

    return ret;
  }
}
