/*
 * Wraps private SharedPreferences files: a long format version under a reserved key, a copy of all
 * string entries, a full clear and a bulk string write.
 */
package com.galbevel.connect.core.internal.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/** Helpers over SharedPreferences files with a stored format version. */
public final class PrefsUtils {
    private static final String VERSION_KEY = "prefs_version";

    private PrefsUtils() {
    }

    public static SharedPreferences open(Context context, String name, boolean create) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static long getVersion(SharedPreferences prefs) {
        // A file that was never versioned reads as version 0.
        return prefs.getLong(VERSION_KEY, 0L);
    }

    public static void setVersion(SharedPreferences prefs, long version) {
        prefs.edit().putLong(VERSION_KEY, version).apply();
    }

    /**
     * Keeps only String values, so ints, booleans, string sets and longs, the stored version among
     * them, are left out of the map.
     */
    public static Map<String, String> readAll(SharedPreferences prefs) {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getValue() instanceof String) {
                map.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return map;
    }

    public static void clear(SharedPreferences prefs) {
        // Removes every key, the version included, so the file reads as version 0 again.
        prefs.edit().clear().apply();
    }

    public static void writeAll(SharedPreferences prefs, Map<String, String> map) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        // One apply writes all keys together in the background; keys already in the file but
        // absent from the map stay as they are.
        editor.apply();
    }
}
