/*
 * Exposes app and device details to JavaScript under the module name "SPRAppInfo" in two ways.
 * getConstants builds a static map that React Native reads when the module is set up. It draws on
 * the shared messenger's config and locale, a device id from SPRDeviceUtils and the application
 * label. pushInfo is called on demand and reports the current push configuration of the
 * messenger's Pusher through a callback.
 */
package com.brarenor.messengerclient.react.module;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.brarenor.messengerclient.config.SPRMessenger;
import com.brarenor.messengerclient.config.bean.Pusher;
import com.brarenor.messengerclient.config.bean.SPRMessengerConfig;
import com.brarenor.nativekit.base.SPRDeviceUtils;

import java.util.HashMap;
import java.util.Map;

public class SPRMessengerAppInfo extends ReactContextBaseJavaModule {
    public SPRMessengerAppInfo(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * These key names are what JavaScript reads from the constants map and the push info map, so
     * renaming one breaks the JavaScript side.
     */
    private static final String KEY_DEVICE_ID = "deviceId";
    private static final String KEY_UNIQUE_DEVICE_ID = "uniqueDeviceId";
    private static final String KEY_APP_VERSION = "appVersion";
    private static final String KEY_APP_NAME = "appName";
    private static final String KEY_APP_ID = "appId";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_PUSH_ENABLED = "pushEnabled";
    private static final String KEY_AUTO_REQUEST_NOTIFICATION_PERMISSIONS = "autoRequestNotificationPermissions";
    private static final String KEY_REGISTRATION_TOKEN = "registrationToken";

    @Override
    public Map<String, Object> getConstants() {
        final Map<String, Object> constants = new HashMap<>();

        SPRMessengerConfig messengerConfig = SPRMessenger.shared().getConfig();
        int appVersion = getAppVersion();
        // Two separate ids are exposed: deviceId comes from the messenger config, while
        // uniqueDeviceId is computed by SPRDeviceUtils from the context.
        constants.put(KEY_DEVICE_ID, messengerConfig.getDeviceId());
        constants.put(KEY_UNIQUE_DEVICE_ID, SPRDeviceUtils.getDeviceId(getReactApplicationContext()));
        constants.put(KEY_APP_ID, messengerConfig.getPushAppId());
        // The app version always comes from getAppVersion, which returns the fixed value 1.
        constants.put(KEY_APP_VERSION, appVersion);
        constants.put(KEY_APP_NAME, SPRMessengerAppInfo.getApplicationName(getReactApplicationContext()));
        constants.put(KEY_LANGUAGE, SPRMessenger.shared().getLocale());

        return constants;
    }

    @Override
    public String getName() {
        return "SPRAppInfo";
    }

    @ReactMethod
    public void pushInfo(Callback success) {

        Pusher pusher = SPRMessenger.shared().pusher();
        WritableMap pushConfigInfo = Arguments.createMap();
        // When no Pusher is configured, only pushEnabled=false is sent. The permission and token
        // keys are then absent rather than false or null.
        if (pusher == null) {
            pushConfigInfo.putBoolean(KEY_PUSH_ENABLED, false);
            success.invoke(pushConfigInfo);
            return;
        }
        boolean notificationsEnabled = pusher.isNotificationEnabled();
        boolean autoRequestNotificationPermissions = pusher.shouldAutoRequestNotificationPermissions();
        String registrationToken = pusher.getRegistrationToken();

        pushConfigInfo.putBoolean(KEY_PUSH_ENABLED, notificationsEnabled);
        pushConfigInfo.putBoolean(KEY_AUTO_REQUEST_NOTIFICATION_PERMISSIONS, autoRequestNotificationPermissions);
        pushConfigInfo.putString(KEY_REGISTRATION_TOKEN, registrationToken);

        success.invoke(pushConfigInfo);
    }

    /**
     * Returns a constant rather than reading the package version.
     */
    private int getAppVersion() {
        return 1;
    }

    /**
     * Resolves the app label. A labelRes of 0 means the label was not given as a string resource,
     * so the raw nonLocalizedLabel is used. Otherwise the resource is looked up, which yields the
     * label in the current locale.
     */
    public static String getApplicationName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }
}
