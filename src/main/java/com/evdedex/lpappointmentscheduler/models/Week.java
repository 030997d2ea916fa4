/*
 * Serializable holder of a week's days for the pager; the list is kept as given, not copied.
 */
package com.evdedex.lpappointmentscheduler.models;

import java.io.Serializable;
import java.util.ArrayList;

/** Seven days of the week pager. */
public class Week implements Serializable {
    private final ArrayList<Day> days;

    public Week(ArrayList<Day> days) {
        this.days = days;
    }

    public ArrayList<Day> getDays() { return days; }
}
