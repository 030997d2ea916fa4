/*
 * Turns a notification Bundle into JSON text and emits it to JavaScript through the device event
 * emitter. sendEvent also works for any other event name.
 */
package com.brarenor.messengerclient.react.module.SPRPushNotification;

import android.os.Bundle;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;

/** Delivers notification events to the JS side (as "remoteNotificationReceived" with the data as JSON). */
public class SPRPushNotificationJsDelivery {
    private final ReactApplicationContext context;

    public SPRPushNotificationJsDelivery(ReactApplicationContext context) {
        this.context = context;
    }

    void sendEvent(String eventName, Object params) {
        // Without an active React instance the event is dropped, not queued.
        if (context.hasActiveReactInstance()) {
            context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
        }
    }

    void notifyNotification(Bundle bundle) {
        WritableMap params = Arguments.createMap();
        params.putString("dataJSON", convertJSON(bundle));
        sendEvent("remoteNotificationReceived", params);
    }

    String convertJSON(Bundle bundle) {
        try {
            return toJson(bundle).toString();
        } catch (JSONException e) {
            // On a JSONException the event is still sent, with a null dataJSON.
            return null;
        }
    }

    /**
     * Nested Bundles become nested objects, recursively. Other values go through JSONObject.wrap;
     * a value it cannot wrap yields null, which put treats as removing the key, so such entries
     * are left out.
     */
    private static JSONObject toJson(Bundle bundle) throws JSONException {
        JSONObject json = new JSONObject();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            Object value = bundle.get(key);
            json.put(key, value instanceof Bundle ? toJson((Bundle) value) : JSONObject.wrap(value));
        }
        return json;
    }
}
