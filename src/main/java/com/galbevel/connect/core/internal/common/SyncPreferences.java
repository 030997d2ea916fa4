package com.galbevel.connect.core.internal.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/** One private preferences file of string entries, the form the sync stores keep their entries in. */
class SyncPreferences {
    private final SharedPreferences prefs;

    SyncPreferences(Context context, String file) {
        prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /** The entries whose key starts with the prefix, without it. */
    final Map<String, String> entries(String prefix) {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getKey().startsWith(prefix) && entry.getValue() instanceof String) {
                map.put(entry.getKey().substring(prefix.length()), (String) entry.getValue());
            }
        }
        return map;
    }

    final String get(String key) {
        return prefs.getString(key, null);
    }

    final void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    final void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
