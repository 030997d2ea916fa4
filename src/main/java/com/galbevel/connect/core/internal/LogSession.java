/*
 * Stamps the current time, in milliseconds, into the given preferences under a fixed key when a
 * session starts; stop records nothing.
 */
package com.galbevel.connect.core.internal;

import android.content.SharedPreferences;

/** Records when the current logging session started. */
final class LogSession {
    private static final String KEY = "log_session_start";

    private LogSession() {
    }

    static void start(SharedPreferences prefs) {
        if (prefs != null) {
            prefs.edit().putLong(KEY, System.currentTimeMillis()).apply();
        }
    }

    static void stop() {
    }
}
