package com.galbevel.connect.core.messaging;

import android.content.Context;

import com.galbevel.connect.core.callbacks.ICShutdownCallback;
import com.galbevel.connect.core.enums.ICErrorCode;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.PreferenceKey;
import com.galbevel.connect.core.internal.Preferences;
import com.galbevel.connect.core.internal.server.Endpoint;
import com.galbevel.connect.core.internal.server.Server;
import com.galbevel.connect.core.internal.storage.DeviceStore;
import com.galbevel.connect.core.internal.tasks.TaskExecutors;

import org.json.JSONObject;

import java.util.Map;

/** The messaging service of the SDK. */
public final class ICMessaging {
    private static ICMessaging instance;

    private ICMessaging() {
    }

    public static synchronized ICMessaging getInstance() {
        if (instance == null) {
            instance = new ICMessaging();
        }
        return instance;
    }

    public static synchronized boolean isStarted() {
        return instance != null;
    }

    public static void shutdown(ICShutdownCallback callback) {
        ICException error = null;
        try {
            syncShutdown();
        } catch (ICException e) {
            error = e;
        }
        if (callback != null) {
            callback.onShutdownComplete(error);
        }
    }

    /** Keeps the push token and sends it to the server for this device. */
    public void processPushToken(Context context, final String token) throws ICException {
        if (!DeviceStore.isRegistered()) {
            throw new ICException(ICErrorCode.NotRegistered, "");
        }
        Preferences.setString(PreferenceKey.PushToken, token);
        TaskExecutors.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject body = new JSONObject();
                    body.put("deviceId", DeviceStore.readDeviceId());
                    body.put("pushToken", token);
                    Server.post(Endpoint.PushTokenEndpoint, body);
                } catch (Exception e) {
                    // The token is sent again with the next one the push service hands over.
                }
            }
        });
    }

    /** Takes a push the push service delivered. */
    public void processPushData(Map<String, String> data) throws ICException {
        if (data == null || data.isEmpty()) {
            throw new ICException(ICErrorCode.InvalidParameterValue, "");
        }
    }

    public static synchronized void syncShutdown() throws ICException {
        if (instance == null) {
            throw new ICException(ICErrorCode.NotInitialized, "");
        }
        instance = null;
    }
}
