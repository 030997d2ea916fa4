package com.galbevel.connect.core.internal.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.galbevel.connect.core.internal.context.ContextHolder;

/** The app's message synchronization settings, and whether the last message sync completed. */
public final class SdkPreferences {
    private static final String FILE = "ic_connect_message_sync";

    private SdkPreferences() {
    }

    private static SharedPreferences prefs() {
        return ContextHolder.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getSyncModeId() {
        return prefs().getString("mode", null);
    }

    public static void setSyncModeId(String modeId) {
        prefs().edit().putString("mode", modeId).apply();
    }

    /** The most threads fetched in the limited mode. */
    public static int getThreadSyncLimit() {
        return prefs().getInt("threadLimit", 0);
    }

    public static void setThreadSyncLimit(int limit) {
        prefs().edit().putInt("threadLimit", limit).apply();
    }

    /** The most messages fetched for each thread in the limited mode. */
    public static int getMessageSyncLimit() {
        return prefs().getInt("messageLimit", 0);
    }

    public static void setMessageSyncLimit(int limit) {
        prefs().edit().putInt("messageLimit", limit).apply();
    }

    public static boolean isMessageSyncCompleted() {
        return prefs().getBoolean("completed", false);
    }

    public static void setMessageSyncCompleted(boolean completed) {
        prefs().edit().putBoolean("completed", completed).apply();
    }
}
