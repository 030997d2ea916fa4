package com.evdedex.lpappointmentscheduler.models;

import java.io.Serializable;
import java.util.Calendar;

/** A day of the week pager; active when it has slots. */
public class Day implements Serializable {
    private final Calendar calendarDay;
    private final boolean activeDay;

    public Day(Calendar calendarDay, boolean activeDay) {
        this.calendarDay = calendarDay;
        this.activeDay = activeDay;
    }

    public Calendar getCalendarDay() { return calendarDay; }

    public boolean isActiveDay() { return activeDay; }
}
