package o;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Formats the API's dates (yyyy-MM-dd) for display. */
public final class ApiDateFormatter {
    public enum cancel {
        /** The day with its ordinal, the short month and the year: "1st Feb 2027". */
        DTH_MMM_YYYY,
        /** The day with its ordinal: "1st". */
        DTH,
        /** The day with its ordinal and the short month: "1st Feb". */
        DTH_MMM,
        /** Hours and minutes, 24-hour: "09:00". */
        hh_mm,
        /** The hour and AM or PM: "9AM". */
        ha
    }

    private ApiDateFormatter() {
    }

    /** The date in the format, or the text unchanged when it is no date. */
    public static String getDefaultImpl(String date, cancel format) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.UK).parse(date));
        } catch (ParseException e) {
            return date;
        }
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String suffix = day >= 11 && day <= 13 ? "th" : day % 10 == 1 ? "st" : day % 10 == 2 ? "nd" : day % 10 == 3 ? "rd" : "th";
        String rest = format == cancel.DTH ? "" : format == cancel.DTH_MMM ? " MMM" : " MMM yyyy";
        return day + suffix + (rest.isEmpty() ? "" : new SimpleDateFormat(rest, Locale.UK).format(calendar.getTime()));
    }

    /** The time in hh_mm or ha. */
    public static java.util.Date asInterface(String time, cancel format) throws ParseException {
        return new SimpleDateFormat(format == cancel.hh_mm ? "HH:mm" : "ha", Locale.UK).parse(time);
    }

    /** The time written in hh_mm or ha. */
    public static String onTransact(java.util.Date time, cancel format) {
        return new SimpleDateFormat(format == cancel.hh_mm ? "HH:mm" : "ha", Locale.UK).format(time).toUpperCase(Locale.UK);
    }
}
