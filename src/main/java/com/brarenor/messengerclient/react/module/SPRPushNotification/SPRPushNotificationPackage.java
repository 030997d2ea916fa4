/*
 * Handed to React Native as a package: createNativeModules builds one SPRPushNotification per
 * React context, with the stored intent class and preferences. The package offers no view
 * managers.
 */
package com.brarenor.messengerclient.react.module.SPRPushNotification;

import com.brarenor.messengerclient.config.bean.SPRNotificationPreferences;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import java.util.Collections;
import java.util.List;

/** Registers the push-notification module; its notifications open [intentClass]. */
public class SPRPushNotificationPackage implements ReactPackage {
    private final Class intentClass;
    private final SPRNotificationPreferences preferences;

    public SPRPushNotificationPackage(Class intentClass, SPRNotificationPreferences preferences) {
        this.intentClass = intentClass;
        this.preferences = preferences;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // singletonList returns a fixed list that holds just this module.
        return Collections.<NativeModule>singletonList(new SPRPushNotification(reactContext, intentClass, preferences));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // No native views; returning emptyList keeps the caller from getting null.
        return Collections.emptyList();
    }
}
