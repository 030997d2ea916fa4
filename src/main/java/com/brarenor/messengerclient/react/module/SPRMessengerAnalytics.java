/*
 * Registered as SPRMessengerAnalytics. Both methods fetch the handler from the shared SPRMessenger
 * instance and pass their arguments on unchanged.
 */
package com.brarenor.messengerclient.react.module;

import com.brarenor.messengerclient.config.SPRMessenger;
import com.brarenor.messengerclient.config.bean.SPRMessengerAnalyticsHandler;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import javax.annotation.Nonnull;

/** Hands the JS side's analytics to the host app's analytics handler, when one is set. */
public class SPRMessengerAnalytics extends ReactContextBaseJavaModule {
    public SPRMessengerAnalytics(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void trackEvent(String eventType, String payload) {
        // The handler is read on every call rather than cached, so one set or replaced later is
        // used at once; with none set, the event is dropped.
        SPRMessengerAnalyticsHandler handler = SPRMessenger.shared().getMessengerAnalyticsHandler();
        if (handler != null) handler.trackEvent(eventType, payload);
    }

    @ReactMethod
    public void trackScreen(String screenName) {
        SPRMessengerAnalyticsHandler handler = SPRMessenger.shared().getMessengerAnalyticsHandler();
        // Same lookup as trackEvent; a screen tracked while no handler is set is lost, not queued.
        if (handler != null) handler.trackScreen(screenName);
    }

    @Override
    @Nonnull
    public String getName() {
        return "SPRMessengerAnalytics";
    }
}
