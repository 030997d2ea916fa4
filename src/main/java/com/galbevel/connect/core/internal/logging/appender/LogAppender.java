/*
 * One output that log lines are written to, such as logcat or a file.
 */
package com.galbevel.connect.core.internal.logging.appender;

import com.galbevel.connect.core.internal.g.ErrorLevel;

/** A log output. */
public interface LogAppender {
    void log(ErrorLevel level, String tag, String message);
}
