/*
 * Posts one device profile attribute to the profile endpoint on the SDK's single-thread executor,
 * so requests run one at a time in submission order. The body carries the stored app id and device
 * id alongside the attribute. The reply's value for that attribute is returned to the callback in
 * a Bundle under KEY_VALUE, and the callback runs on the executor thread.
 */
package com.galbevel.connect.core.internal.profile.update;

import android.os.Bundle;

import com.galbevel.connect.core.callbacks.ICUpdateProfileDataCallback;
import com.galbevel.connect.core.enums.ICErrorCode;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.PreferenceKey;
import com.galbevel.connect.core.internal.Preferences;
import com.galbevel.connect.core.internal.server.Endpoint;
import com.galbevel.connect.core.internal.server.Server;
import com.galbevel.connect.core.internal.storage.DeviceStore;
import com.galbevel.connect.core.internal.tasks.TaskExecutors;

import org.json.JSONObject;

/** Sends a profile attribute to the server on the SDK executor and reports the result. */
public final class ProfileUpdater {
    /** Bundle key of the value the server stored. */
    public static final String KEY_VALUE = "value";

    private ProfileUpdater() {
    }

    public static void updateUserId(String userId, ICUpdateProfileDataCallback callback) {
        update("appUserId", userId, callback);
    }

    public static void updateCustomerId(String customerId, ICUpdateProfileDataCallback callback) {
        update("customerId", customerId, callback);
    }

    /**
     * Returns at once. A request that fails before a reply arrives leaves bundle null and sets
     * error.
     */
    static void update(final String attribute, final String value, final ICUpdateProfileDataCallback callback) {
        TaskExecutors.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = null;
                ICException error = null;
                try {
                    JSONObject body = new JSONObject();
                    body.put("appId", Preferences.getString(PreferenceKey.AppId));
                    body.put("deviceId", DeviceStore.readDeviceId());
                    // A null value is sent as an explicit JSON null rather than dropping the key.
                    body.put(attribute, value == null ? JSONObject.NULL : value);
                    JSONObject response = Server.post(Endpoint.ProfileEndpoint, body);
                    bundle = new Bundle();
                    // isNull is true both for a missing key and for JSON null, so either gives
                    // null. For example, posting customerId "c1" and getting {} yields null, while
                    // {"customerId":"c2"} yields "c2".
                    bundle.putString(KEY_VALUE, response.isNull(attribute) ? null : response.optString(attribute, value));
                } catch (ICException e) {
                    error = e;
                } catch (Exception e) {
                    // Any other failure, such as a JSON error, is wrapped with the Unknown code,
                    // so the callback gets an ICException either way.
                    error = new ICException(ICErrorCode.Unknown, e);
                }
                callback.onUpdateComplete(bundle, error);
            }
        });
    }
}
