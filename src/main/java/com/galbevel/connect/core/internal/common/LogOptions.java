/*
 * Keeps named string options in their own private preferences file, opened afresh through the held
 * application context on every read and write; an absent option reads back as an empty string.
 */
package com.galbevel.connect.core.internal.common;

import com.galbevel.connect.core.internal.context.ContextHolder;
import com.galbevel.connect.core.internal.util.ICLogger;

/** Options the events sync records, by name. */
public final class LogOptions {
    private static final String FILE = "ic_connect_log_options";

    private LogOptions() {
    }

    public static void log(String key, String value) {
        new SyncPreferences(ContextHolder.getContext(), FILE).put(key, value);
    }

    /** The recorded option, "" when none is. */
    public static String read(String key) {
        return ICLogger.normalize(new SyncPreferences(ContextHolder.getContext(), FILE).get(key));
    }

    public static String normalize(String key) {
        // The normalized key with leading and trailing whitespace removed.
        return ICLogger.normalize(key).trim();
    }
}
