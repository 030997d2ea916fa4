package com.galbevel.connect.core.internal.util;

import java.util.Date;

/** The server's dates: DateUtils reads and writes them (its pattern and zone are hidden strings). */
public final class DateFormatter {
    private DateFormatter() {
    }

    /** Null for an empty or unreadable date. */
    public static Date parse(String text) {
        return DateUtils.parseDate(text);
    }

    public static String format(Date date) {
        return DateUtils.format(date);
    }
}
