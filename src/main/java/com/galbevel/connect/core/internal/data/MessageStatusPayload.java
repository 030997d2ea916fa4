/*
 * Builds the JSON body that reports a message as read, stamped with this device's stored id.
 */
package com.galbevel.connect.core.internal.data;

import com.galbevel.connect.core.enums.ICMessageStatus;
import com.galbevel.connect.core.internal.storage.DeviceStore;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageStatusPayload {
    private MessageStatusPayload() {
    }

    /** The body that marks the message as read by this device. */
    public static JSONObject fromMessageId(String messageId) {
        try {
            return new JSONObject().put("deviceId", DeviceStore.readDeviceId()).put("messageId", messageId)
                    .put("status", ICMessageStatus.Read.name());
        } catch (JSONException e) {
            // The keys are non-null and the values strings, so put is not expected to throw here.
            throw new IllegalStateException(e);
        }
    }
}
