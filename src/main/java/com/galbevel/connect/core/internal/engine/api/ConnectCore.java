/*
 * Publishes an app event: on the SDK executor it checks that the SDK is started, turns the
 * Bundle's entries into a JSON event, wraps it with the stored app id and device id, and posts it
 * to the events endpoint. Any failure becomes an error handed to the caller's callback.
 */
package com.galbevel.connect.core.internal.engine.api;

import android.os.Bundle;

import com.galbevel.connect.core.callbacks.ICPublishEventCallback;
import com.galbevel.connect.core.enums.ICErrorCode;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.PreferenceKey;
import com.galbevel.connect.core.internal.Preferences;
import com.galbevel.connect.core.internal.SdkState;
import com.galbevel.connect.core.internal.SdkStatus;
import com.galbevel.connect.core.internal.server.Endpoint;
import com.galbevel.connect.core.internal.server.Server;
import com.galbevel.connect.core.internal.storage.DeviceStore;
import com.galbevel.connect.core.internal.tasks.TaskExecutors;

import org.json.JSONObject;

/** Sends app events to the server. */
public final class ConnectCore {
    private ConnectCore() {
    }

    /** Sends the event's parameters on the SDK executor; a failed event comes back in the callback. */
    public static void publish(final Bundle parameters, final ICPublishEventCallback callback) {
        TaskExecutors.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                ICException error = null;
                try {
                    // Checked inside the task, so the state that counts is the one when the task
                    // runs, not when publish was called.
                    if (SdkState.isNotInState(SdkStatus.STARTED)) {
                        throw new ICException(ICErrorCode.NotInitialized, "");
                    }
                    JSONObject event = new JSONObject();
                    for (String key : parameters.keySet()) {
                        // A value wrap cannot convert comes back as null, and put with null leaves
                        // the key out.
                        event.put(key, JSONObject.wrap(parameters.get(key)));
                    }
                    JSONObject body = new JSONObject();
                    body.put("appId", Preferences.getString(PreferenceKey.AppId));
                    body.put("deviceId", DeviceStore.readDeviceId());
                    body.put("event", event);
                    Server.post(Endpoint.EventsEndpoint, body);
                } catch (ICException e) {
                    error = e;
                } catch (Exception e) {
                    error = new ICException(ICErrorCode.Unknown, e);
                }
                if (callback != null) {
                    // On success the callback gets null parameters and a null error; on failure it
                    // gets the original Bundle back together with the error.
                    callback.onPublishEventComplete(error == null ? null : parameters, error);
                }
            }
        });
    }
}
