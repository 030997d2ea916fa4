/*
 * Stand-in for the Adobe Experience Platform mobile SDK (not served by any registry): the members the
 * app calls only, written from those callers.
 */
package com.adobe.marketing.mobile;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MobileCore {
    private static final Set<Class<? extends Extension>> registered = new HashSet<>();
    private static Application application;
    private static String appId;
    private static LoggingMode logLevel = LoggingMode.ERROR;
    private static WrapperType wrapperType = WrapperType.NONE;
    private static boolean lifecycleRunning;

    private MobileCore() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static void configureWithAppID(String id) {
        // Only stores the id for a debug log line; the Adobe SDK uses it to download the app's
        // remote configuration.
        appId = id;
    }

    public static void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    public static void setWrapperType(WrapperType type) {
        wrapperType = type;
    }

    /** Registers the extensions, then calls back; without setApplication nothing registers. */
    public static void registerExtensions(List<Class<? extends Extension>> extensions, AdobeCallback<?> completion) {
        if (application == null) {
            Log.e("MobileCore", "registerExtensions: setApplication was not called");
            return;
        }
        synchronized (registered) {
            registered.addAll(extensions);
        }
        if (logLevel != LoggingMode.ERROR) Log.d("MobileCore", "registered " + extensions + " app " + appId + " wrapper " + wrapperType);
        if (completion != null) completion.call(null);
    }

    /** Starts a lifecycle session (a launch), once until the next pause. */
    public static void lifecycleStart(Map<String, String> additionalContextData) {
        if (!isRegistered(Lifecycle.EXTENSION) || lifecycleRunning) return;
        lifecycleRunning = true;
        SharedPreferences prefs = state();
        // Only a local launch count is kept; the Adobe Lifecycle extension also builds session
        // metrics and dispatches them as events.
        prefs.edit().putInt("launches", prefs.getInt("launches", 0) + 1).apply();
    }

    public static void lifecyclePause() {
        lifecycleRunning = false;
    }

    static boolean isRegistered(Class<? extends Extension> extension) {
        synchronized (registered) {
            return registered.contains(extension);
        }
    }

    static SharedPreferences state() {
        return application.getSharedPreferences("adobe_mobile_core", Context.MODE_PRIVATE);
    }
}
