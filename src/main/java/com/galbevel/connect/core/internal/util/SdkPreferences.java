package com.galbevel.connect.core.internal.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.galbevel.connect.core.internal.context.ContextHolder;

/**
 * The app's message synchronization settings, and whether the last message sync completed. Before the
 * SDK has a context they read as unset, and writes are dropped.
 */
public final class SdkPreferences {
    private static final String FILE = "ic_connect_message_sync";

    private SdkPreferences() {
    }

    private static SharedPreferences prefs() {
        Context context = ContextHolder.getContext();
        return context == null ? null : context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static int getInt(String key) {
        SharedPreferences prefs = prefs();
        return prefs == null ? 0 : prefs.getInt(key, 0);
    }

    private static void put(String key, Object value) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    public static String getSyncModeId() {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString("mode", null);
    }

    public static void setSyncModeId(String modeId) {
        put("mode", modeId);
    }

    /** The most threads fetched in the limited mode. */
    public static int getThreadSyncLimit() {
        return getInt("threadLimit");
    }

    public static void setThreadSyncLimit(int limit) {
        put("threadLimit", limit);
    }

    /** The most messages fetched for each thread in the limited mode. */
    public static int getMessageSyncLimit() {
        return getInt("messageLimit");
    }

    public static void setMessageSyncLimit(int limit) {
        put("messageLimit", limit);
    }

    public static boolean isMessageSyncCompleted() {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.getBoolean("completed", false);
    }

    public static void setMessageSyncCompleted(boolean completed) {
        put("completed", completed);
    }
}
