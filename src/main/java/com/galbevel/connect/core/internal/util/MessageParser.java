package com.galbevel.connect.core.internal.util;

import android.text.TextUtils;

import com.galbevel.connect.core.messaging.ICMessage;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads a message sent as JSON text (a push's or real-time action's payload). */
public final class MessageParser {
    private MessageParser() {
    }

    public static ICMessage parse(String json) {
        return parse(json, true);
    }

    /** Null for empty or malformed text; logs the failure when asked. */
    public static ICMessage parse(String json, boolean logErrors) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return ICMessage.fromJSON(new JSONObject(json));
        } catch (JSONException e) {
            if (logErrors) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
