/*
 * Sends each log line to Android's logcat at the priority that matches its ErrorLevel.
 */
package com.galbevel.connect.core.internal.logging.appender;

import android.util.Log;

import com.galbevel.connect.core.internal.g.ErrorLevel;

/** Logs to logcat. */
public class ConsoleLogAppender implements LogAppender {
    @Override
    public void log(ErrorLevel level, String tag, String message) {
        // ERROR, and any level not listed, goes to Log.e.
        switch (level) {
            case DEBUG:
                Log.d(tag, message);
                break;
            case INFO:
                Log.i(tag, message);
                break;
            case WARN:
                Log.w(tag, message);
                break;
            default:
                Log.e(tag, message);
                break;
        }
    }
}
