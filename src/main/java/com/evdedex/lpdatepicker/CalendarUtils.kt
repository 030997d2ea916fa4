/*
 * Turns Calendar values into text for the picker, using the first locale in the app's resource
 * configuration, as returned by getLocale. Single-value helpers build a new SimpleDateFormat on
 * each call with a fixed or caller-given pattern. The list helpers build month names, inclusive
 * year spans and weekday titles to fill the picker's columns.
 */
package com.evdedex.lpdatepicker

import android.content.Context
import android.os.Build
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object CalendarUtils {
    private const val DAY_OF_WEEK_TITLE_FORMAT = "EEEEE"
    private const val DAY_OF_WEEK_FORMAT = "EEEE"
    private const val MONTH_NAME_FORMAT = "MMMM"

    fun getDayOfWeek(calendar: Calendar, context: Context): String {
        val locale = getLocale(context)
        val dateFormatter = SimpleDateFormat(DAY_OF_WEEK_FORMAT, locale)
        return dateFormatter.format(calendar.time)
    }

    fun getDateText(calendar: Calendar, format: String, context: Context): String {
        val locale = getLocale(context)
        val dateFormatter = SimpleDateFormat(format, locale)
        return dateFormatter.format(calendar.time)
    }

    fun getMonthText(calendar: Calendar, context: Context): String {
        val locale = getLocale(context)
        val dateFormatter = SimpleDateFormat(MONTH_NAME_FORMAT, locale)
        return dateFormatter.format(calendar.time)
    }

    /**
     * Returns a new Calendar on every call, in the default time zone, so callers can change it
     * without affecting others.
     */
    fun getCalendarDate(time: Long): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return calendar
    }

    /**
     * The same-year check comes first, so currentDate is ignored when both bounds share a year.
     * For example, min March 2024 and max June 2024 give March to June. In min's year the list
     * runs from min's month to December, in max's year from January to max's month, and in any
     * other year all twelve months are returned.
     */
    fun getMonthRange(minDate: Calendar, maxDate: Calendar, currentDate: Calendar, context: Context): List<String> {
        val monthRange = mutableListOf<Int>()
        if (minDate.get(Calendar.YEAR) == maxDate.get(Calendar.YEAR)) {
            for (month in minDate.get(Calendar.MONTH)..maxDate.get(Calendar.MONTH)) {
                monthRange.add(month)
            }
        } else if (minDate.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR)) {
            for (month in minDate.get(Calendar.MONTH) until 12) {
                monthRange.add(month)
            }
        } else if (maxDate.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR)) {
            for (month in 0..maxDate.get(Calendar.MONTH)) {
                monthRange.add(month)
            }
        } else {
            return getMonthNameList(context)
        }

        return mutableListOf<String>().apply {
            val monthNameList = getMonthNameList(context)
            for (month in monthRange) {
                add(monthNameList[month])
            }
        }
    }

    /**
     * Both ends are inclusive. If maxDate's year is before minDate's, the list is empty.
     */
    fun getYearRange(minDate: Calendar, maxDate: Calendar): List<Int> {
        val yearRange = mutableListOf<Int>()
        for (year in minDate.get(Calendar.YEAR)..maxDate.get(Calendar.YEAR)) {
            yearRange.add(year)
        }
        return yearRange
    }

    fun getMonthNameList(context: Context): List<String> {
        return mutableListOf<String>().apply {
            // Only the month is reset, so the day of month comes from today. On the 31st, adding
            // one month clamps to the month's last day, and each step still lands in the next
            // month.
            val monthOfYear = Calendar.getInstance().also {
                it.set(Calendar.MONTH, 0)
            }
            for (month in 0 until 12) {
                add(getMonthText(monthOfYear, context))
                monthOfYear.add(Calendar.MONTH, 1)
            }
        }
    }

    fun getDayOfWeekNameList(context: Context): List<String> {
        return mutableListOf<String>().apply {
            val dateFormatter = SimpleDateFormat(DAY_OF_WEEK_TITLE_FORMAT, getLocale(context))
            // The order is fixed to start on Sunday, whatever the locale's first day of the week.
            val daysOfWeek = arrayOf(
                Calendar.SUNDAY,
                Calendar.MONDAY,
                Calendar.TUESDAY,
                Calendar.WEDNESDAY,
                Calendar.THURSDAY,
                Calendar.FRIDAY,
                Calendar.SATURDAY
            )
            val cal = Calendar.getInstance()
            for (i in 0..6) {
                // Setting DAY_OF_WEEK moves within the current week, so each iteration formats a
                // different weekday.
                cal.set(Calendar.DAY_OF_WEEK, daysOfWeek[i])
                val title = dateFormatter.format(cal.time)
                add(title)
            }
        }
    }

    /**
     * From API 24 the first entry of the locale list is used. Older versions fall back to the
     * single deprecated locale field.
     */
    fun getLocale(context: Context): Locale {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale
        }
    }
}
