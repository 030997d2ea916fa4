/*
 * Tracks message ids whose status is yet to be sent, one entry per id in a private preferences
 * file, valued by the owning user's id, so each lookup scans every entry.
 */
package com.galbevel.connect.core.internal.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The ids of messages whose status is still to be sent, each under the user it belongs to. */
public final class MessageStatusStore {
    private final SharedPreferences prefs;

    private MessageStatusStore(Context context) {
        prefs = context.getSharedPreferences("ic_connect_message_status", Context.MODE_PRIVATE);
    }

    public static MessageStatusStore getInstance(Context context) {
        return new MessageStatusStore(context);
    }

    public List<String> getPendingMessageIds(String userId) {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // Only entries whose value equals the user id are taken; a null user id matches
            // nothing, and other users' ids are left in place.
            if (entry.getValue() != null && entry.getValue().equals(userId)) {
                ids.add(entry.getKey());
            }
        }
        return ids;
    }

    public void removeMessageId(String messageId) {
        prefs.edit().remove(messageId).apply();
    }
}
