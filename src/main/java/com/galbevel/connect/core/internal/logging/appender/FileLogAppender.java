package com.galbevel.connect.core.internal.logging.appender;

import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

/** Appends log lines to one file a day in the log directory. */
public class FileLogAppender implements LogAppender {
    private final File dir;

    public FileLogAppender(File dir) {
        this.dir = dir;
    }

    @Override
    public synchronized void log(ErrorLevel level, String tag, String message) {
        Date now = new Date();
        File file = new File(dir, "log_" + Logger.DATE_FORMAT.format(now) + ".txt");
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(now.getTime() + " " + level + " " + tag + ": " + message + "\n");
        } catch (IOException ignored) {
            // A log line that can't be written is dropped.
        }
    }
}
