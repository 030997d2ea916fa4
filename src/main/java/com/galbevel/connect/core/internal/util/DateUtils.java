package com.galbevel.connect.core.internal.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/** Date helpers for log retention. */
public final class DateUtils {
    private DateUtils() {
    }

    public static Date startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date addHours(Date date, int hours) {
        return new Date(date.getTime() + hours * 3600000L);
    }

    public static Date parse(String text, DateFormat format) {
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return new Date();
        }
    }
}
