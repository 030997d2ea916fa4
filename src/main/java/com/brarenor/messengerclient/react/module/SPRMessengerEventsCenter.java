/*
 * Two paths lead into one static emit. Native code calls emitNativeEvent and JavaScript calls
 * emitEvent, and both end at the listener held by the shared SPRMessenger instance.
 */
package com.brarenor.messengerclient.react.module;

import com.brarenor.messengerclient.config.SPRMessenger;
import com.brarenor.messengerclient.config.bean.SPRMessengerEventsListener;
import com.brarenor.messengerclient.utils.SPRUtils;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReactMethod;
import java.util.HashMap;
import javax.annotation.Nonnull;

/** Hands the messenger's events (from JS or from the native side) to the host app's events listener. */
public class SPRMessengerEventsCenter extends ReactContextBaseJavaModule {
    public SPRMessengerEventsCenter(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /** An event of the native side, with no payload. */
    public static void emitNativeEvent(String eventGroup, String eventType) {
        // Passes an empty map rather than null, so listeners always receive a HashMap payload.
        emit(eventGroup, eventType, new HashMap<String, Object>());
    }

    @ReactMethod
    public void emitEvent(String eventGroup, String eventType, ReadableMap payload) {
        // A null payload from JavaScript becomes an empty map; otherwise SPRUtils.toHashMap
        // converts the ReadableMap.
        emit(eventGroup, eventType, payload == null ? new HashMap<String, Object>() : SPRUtils.toHashMap(payload));
    }

    private static void emit(String eventGroup, String eventType, HashMap<String, Object> payload) {
        SPRMessengerEventsListener listener = SPRMessenger.shared().getMessengerEventsListener();
        // The listener is read for each event, so events sent while none is set are dropped.
        if (listener != null) listener.onEvent(eventGroup, eventType, payload);
    }

    @Override
    @Nonnull
    public String getName() {
        return "SPRMessengerEventsCenter";
    }
}
