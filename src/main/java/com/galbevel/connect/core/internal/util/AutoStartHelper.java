package com.galbevel.connect.core.internal.util;

import android.content.Context;

import com.galbevel.connect.core.IMIconnect;

/** Starts the SDK when a message or action arrives for it while it is stopped, if the app allows it. */
public final class AutoStartHelper {
    private static final String PREFS = "connect_auto_start";
    private static final String ALLOWED = "allowed";

    private AutoStartHelper() {
    }

    public static void setAutoStart(Context context, boolean allow) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(ALLOWED, allow).apply();
    }

    public static boolean shouldStart(Context context) {
        return !IMIconnect.isStarted()
                && context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(ALLOWED, false);
    }

    public static void start(Context context) {
        IMIconnect.startup(context, (com.galbevel.connect.core.callbacks.ICStartupCallback) null);
    }
}
