/*
 * Sends each log message to every registered AppointmentSchedulerLog at the matching LogLevel, in
 * the order they were added, then writes it to the Android log under the given tag. Subscribers
 * receive only the message text, not the tag.
 */
package com.evdedex.lpappointmentscheduler.logger

import android.util.Log

internal object LPAppointmentLog {

    private val subscriptionList: ArrayList<AppointmentSchedulerLog> = ArrayList()

    fun v(tag: String, message: String) {
        subscriptionList.forEach {
            it.log(LogLevel.VERBOSE, message)
        }
        Log.v(tag, message)
    }

    fun d(tag: String, message: String) {
        subscriptionList.forEach {
            it.log(LogLevel.DEBUG, message)
        }
        Log.d(tag, message)
    }

    fun i(tag: String, message: String) {
        subscriptionList.forEach {
            it.log(LogLevel.INFO, message)
        }
        Log.i(tag, message)
    }

    fun w(tag: String, message: String) {
        subscriptionList.forEach {
            it.log(LogLevel.WARNING, message)
        }
        Log.w(tag, message)
    }

    fun e(tag: String, message: String) {
        subscriptionList.forEach {
            it.log(LogLevel.ERROR, message)
        }
        Log.e(tag, message)
    }

    fun addSubscription(appointmentSchedulerLog: AppointmentSchedulerLog) {
        // A subscriber added twice gets every message twice, and each removeSubscription call
        // removes only one of its entries.
        subscriptionList.add(appointmentSchedulerLog)
    }

    fun removeSubscription(appointmentSchedulerLog: AppointmentSchedulerLog) {
        subscriptionList.remove(appointmentSchedulerLog)
    }
}
