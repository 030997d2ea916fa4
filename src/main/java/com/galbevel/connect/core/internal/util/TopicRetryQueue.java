/*
 * Appends each failed topic operation as a JSON object of topic, operation and client id to a JSON
 * array kept as one string in a private preferences file; a single synchronized instance per
 * process guards each read-modify-write of that array.
 */
package com.galbevel.connect.core.internal.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Topic subscriptions and unsubscriptions that failed, kept to be tried again. */
public final class TopicRetryQueue {
    private static final String PREFS = "connect_topic_retry";
    private static final String PENDING = "pending";
    private static TopicRetryQueue instance;
    private final SharedPreferences preferences;

    private TopicRetryQueue(Context context) {
        // Taking the application context keeps the long-lived singleton from holding on to
        // whichever component first asked for it.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized TopicRetryQueue getInstance(Context context) {
        if (instance == null) {
            instance = new TopicRetryQueue(context);
        }
        return instance;
    }

    public synchronized void enqueue(String topic, String operation, String clientId) {
        try {
            // A missing entry reads as an empty array; the whole array is reread, extended and
            // rewritten on every call, and identical entries are kept side by side.
            JSONArray pending = new JSONArray(preferences.getString(PENDING, "[]"));
            pending.put(new JSONObject().put("topic", topic).put("operation", operation).put("clientId", clientId));
            preferences.edit().putString(PENDING, pending.toString()).apply();
        } catch (JSONException ignored) {
            // A queue that can't be read is started again.
            preferences.edit().remove(PENDING).apply();
        }
    }
}
