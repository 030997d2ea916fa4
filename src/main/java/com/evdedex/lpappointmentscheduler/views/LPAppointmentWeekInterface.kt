package com.evdedex.lpappointmentscheduler.views

import com.evdedex.lpappointmentscheduler.models.Day

/** Told which day of the week pager the consumer picked. */
interface LPAppointmentWeekInterface {
    fun onDateSelected(day: Day, dateView: LPAppointmentDateView)
}
