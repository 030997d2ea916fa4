/*
 * Keeps the first constructed instance as a static singleton. On startup it reads runtime
 * properties to decide whether auto-instrumentation is present and whether lifecycle monitoring
 * runs. It then builds the lifecycle context and, with auto-instrumentation, calls a callback
 * class's onCreate by reflection.
 */
package com.dynatrace.android.app;

import android.content.Context;

import com.dynatrace.android.agent.Global;
import com.dynatrace.android.agent.util.Utility;

import java.lang.reflect.Method;
import java.util.Map;

public class Application extends android.app.Application {

    private static final String LOGTAG = Global.LOG_PREFIX + "Application";
    private static Application theInstance = null;

    public Application() {
        // Only the first instance is stored; later instances never replace it.
        if (theInstance == null)
            theInstance = this;
    }

    public final static Application getAppInstance() {
        return theInstance;
    }

    /** Called when the application is starting, before any activity, service, or receiver objects (excluding content providers) have been created. */
    @Override
    public void onCreate() {

        Context ctx = getApplicationContext();
        if (ctx == null) {
            if (Global.DEBUG)
                Utility.zlogW(LOGTAG, "Failed to initialize ... application context is required");
        } else {

            boolean isAutoInstraEnabled = false;
            // Without runtime properties, or without the version key, lifecycle monitoring stays
            // on.
            boolean enableLifecycleMonitoring = true;

            // auto-instrumentation properties
            Map<String, String> runtimeProperties = Utility.loadRuntimeProperties(ctx);
            if (runtimeProperties != null) {
                isAutoInstraEnabled = runtimeProperties.get("DTXVersionAPKit") != null;
                // Boolean.valueOf returns false for null or any text but "true" (case ignored), so
                // a missing key turns monitoring off once auto-instrumentation is detected.
                if (isAutoInstraEnabled)
                    enableLifecycleMonitoring = Boolean.valueOf(runtimeProperties.get("DTXInstrumentLifecycleMonitoring"));
            }

            // The new object is not kept here; it must exist before getInstance is used below.
            new LcContext(ctx, enableLifecycleMonitoring);
            if (enableLifecycleMonitoring) {
                LcContext.getInstance().getActivityLcCallbacks().onApplicationCreate();
            }

            if (isAutoInstraEnabled) {
                try {
                    Class<?> cls = Class.forName("com.dynatrace.android.callback.Callback");
                    Method m = cls.getDeclaredMethod("onCreate", android.app.Application.class);
                    m.invoke(null, this);
                } catch (Exception e) {
                    // Errors are logged only in debug builds, and startup goes on.
                    if (Global.DEBUG) Utility.zlogE(LOGTAG, "Failed to initialize auto instrument's callback class", e);
                }
            }
        }
        // The superclass call runs last, even when the context was null.
        super.onCreate();
    }
}
