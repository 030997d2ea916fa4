/*
 * Formats dates and times in the app's resource locale, compares calendars by month or day, and
 * lays out the calendar grid. calculateVisibleWeeks moves the start date back to the first day of
 * its week. It then emits Weeks of seven midnight Day entries until the end date is passed. Each
 * Day is marked visible when isVisibleDay finds its formatted date as a key in the appointment
 * map. The final week is padded with non-visible days. getLocale feeds every formatter, so all
 * text follows the resource configuration rather than a fixed locale.
 */
package com.evdedex.lpappointmentscheduler.utils

import android.content.Context
import android.os.Build
import com.evdedex.lpappointmentscheduler.R
import com.evdedex.lpappointmentscheduler.models.AppointmentSlot
import com.evdedex.lpappointmentscheduler.models.Day
import com.evdedex.lpappointmentscheduler.models.Week
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object AppointmentUtils {

    /**
     * Read by LPAppointmentWeekDayView to rotate the day-name list. With 1, header title i shows
     * name (1 + i) % 7, so the row starts at Monday and ends at Sunday.
     */
    var weekOffset = 1
    private const val DAY_OF_WEEK_TITLE_FORMAT = "EEEEE"
    private const val MONTH_NAME_FORMAT = "MMMM"

    fun getDateText(calendar: Calendar, format: String, context: Context): String {
        return SimpleDateFormat(format, getLocale(context)).format(calendar.time)
    }

    fun getTimeText(calendar: Long, format: String, context: Context): String {
        // The argument is epoch milliseconds, not a Calendar. The result is lowercased in the same
        // locale, so a marker like "PM" becomes "pm".
        return SimpleDateFormat(format, getLocale(context)).format(calendar).lowercase(getLocale(context))
    }

    fun getCalendarDate(time: Long): Calendar {
        return Calendar.getInstance().apply { timeInMillis = time }
    }

    private fun setToMidnight(calendar: Calendar): Calendar {
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar
    }

    fun calculateVisibleWeeks(context: Context, startDate: Calendar, endDate: Calendar, firstDayOfTheWeek: String,
                              visibleAppointmentDays: Map<String, List<AppointmentSlot>>): ArrayList<Week> {

        //Move the start date back to the first day of its week
        val firstDayOfWeek = if (firstDayOfTheWeek == "mon") {
            Calendar.MONDAY
        } else {
            Calendar.SUNDAY
        }

        // This mutates the caller's startDate and keeps its time of day. For example, a Wednesday
        // start with "mon" steps back two days to Monday.
        while (startDate.get(Calendar.DAY_OF_WEEK) != firstDayOfWeek)
            startDate.add(Calendar.DAY_OF_MONTH, -1)

        var firstWeek = startDate.clone() as Calendar
        // Only the day cursor is reset to midnight, so each Day is stored at midnight while
        // firstWeek keeps the original time.
        var currentDay = setToMidnight(firstWeek.clone() as Calendar)
        val totalWeeks = ArrayList<Week>()

        while (!firstWeek.after(endDate)) {
            val totalDays = ArrayList<Day>()
            for (i in 0..6) {
                val currentDate = currentDay.clone() as Calendar
                val visible = isVisibleDay(context, currentDate, visibleAppointmentDays)
                totalDays.add(Day(currentDate, visible))
                currentDay.add(Calendar.DAY_OF_MONTH, 1)

                // Once the cursor passes endDate, the week is filled with non-visible days up to
                // the next first weekday and the list is returned. For example, with a
                // Monday-start week ending on Wednesday, Thursday to Sunday are added as padding.
                if (currentDay.after(endDate)) {
                    while (currentDay.get(Calendar.DAY_OF_WEEK) != firstDayOfWeek) {
                        val emptyDate = currentDay.clone() as Calendar
                        totalDays.add(Day(emptyDate, false))
                        currentDay.add(Calendar.DAY_OF_MONTH, 1)
                    }
                    totalWeeks.add(Week(totalDays))
                    return totalWeeks
                }
            }
            totalWeeks.add(Week(totalDays))
            // The next week starts where the cursor stopped, which the loop condition tests
            // against endDate.
            firstWeek = currentDay.clone() as Calendar
        }

        return totalWeeks
    }

    private fun isVisibleDay(context: Context, currentDay: Calendar, visibleAppointmentDays: Map<String, List<AppointmentSlot>>): Boolean {
        // The key format comes from a string resource, so map keys must be written in that same
        // pattern and locale to match.
        val format = SimpleDateFormat(context.resources.getString(R.string.lp_appointment_available_date_format), getLocale(context))
        return visibleAppointmentDays.containsKey(format.format(currentDay.time))
    }

    fun getDayOfWeekNameList(context: Context): List<String> {
        val dayNames: MutableList<String> = ArrayList()
        val dateFormat = SimpleDateFormat(DAY_OF_WEEK_TITLE_FORMAT, getLocale(context))
        val cal = Calendar.getInstance()
        // These are Calendar.SUNDAY through Calendar.SATURDAY, so index 0 of the result is Sunday.
        // "EEEEE" gives the narrow one-letter name.
        val days = arrayOf(1, 2, 3, 4, 5, 6, 7)

        for (i in 0..6){
            cal[Calendar.DAY_OF_WEEK] = days[i]
            dayNames.add(dateFormat.format(cal.time))
        }
        return dayNames
    }

    fun getLocale(context: Context): Locale {
        // API 24 added a locale list, and its first entry is the primary one. Older versions only
        // have the single locale field.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            context.resources.configuration.locales[0]
        else
            context.resources.configuration.locale
    }

    fun hasSameMonth(one: Calendar, second: Calendar): Boolean {
        return (
                    one[Calendar.YEAR] == second[Calendar.YEAR]) &&
                    (one[Calendar.MONTH] == second[Calendar.MONTH])
    }

    /**
     * Only year, month and day of month are compared, so two times on the same day are equal.
     */
    fun hasSameDate(one: Calendar, second: Calendar): Boolean {
        return hasSameMonth(one, second) && one[Calendar.DAY_OF_MONTH] == second[Calendar.DAY_OF_MONTH]
    }

}
