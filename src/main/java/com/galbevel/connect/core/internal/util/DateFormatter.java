package com.galbevel.connect.core.internal.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Reads and writes the server's dates: ISO 8601 in UTC with milliseconds. */
public final class DateFormatter {
    private static final String PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private DateFormatter() {
    }

    private static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /** Null for an empty or unreadable date. */
    public static Date parse(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return format().parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String format(Date date) {
        return date == null ? null : format().format(date);
    }
}
