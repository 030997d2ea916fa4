/*
 * Stand-in for the React Native over-the-air bundle updater (its native half serves its JS half in
 * the React Native engine that can't run here): no update was ever downloaded, so there is no
 * updated bundle file and the app's own bundle asset is used. It registers no modules.
 */
package com.microsoft.codepush.react;

import android.content.Context;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import java.util.Collections;
import java.util.List;

public class CodePush implements ReactPackage {
    public CodePush(String deploymentKey, Context context, boolean isDebugMode) {
    }

    /** The downloaded bundle's path; null: none downloaded. */
    public static String getJSBundleFile() {
        return null;
    }

    @Override public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
