package com.evdedex.lpappointmentscheduler.logger

/** Receives the appointment scheduler's log lines. */
interface AppointmentSchedulerLog {
    fun log(level: LogLevel, message: String)
}
