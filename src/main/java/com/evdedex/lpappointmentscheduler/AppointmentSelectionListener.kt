package com.evdedex.lpappointmentscheduler

import com.evdedex.lpappointmentscheduler.models.AppointmentSlot

/** Told which appointment slot the consumer picked. */
interface AppointmentSelectionListener {
    fun onAppointmentSelected(slot: AppointmentSlot)
}
