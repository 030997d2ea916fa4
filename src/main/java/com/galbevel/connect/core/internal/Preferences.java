/*
 * Reads and writes the SDK's settings in one private preferences file, each value under its enum
 * key's name. Without a held context, reads give false or null and writes are dropped.
 */
package com.galbevel.connect.core.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.galbevel.connect.core.internal.context.ContextHolder;

/** The SDK's settings, kept in one private preferences file. */
public final class Preferences {
    private static final String FILE = "ic_connect_sdk";

    private Preferences() {
    }

    private static SharedPreferences prefs() {
        Context context = ContextHolder.getContext();
        // The file is looked up on every call, so a context set later takes effect at once.
        return context == null ? null : context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(PreferenceKey key) {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.getBoolean(key.name(), false);
    }

    public static void setBoolean(PreferenceKey key, boolean value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putBoolean(key.name(), value).apply();
        }
    }

    public static String getString(PreferenceKey key) {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString(key.name(), null);
    }

    public static void setString(PreferenceKey key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // apply updates the in-memory values at once and writes the file in the background.
            prefs.edit().putString(key.name(), value).apply();
        }
    }
}
