package com.evdedex.lpappointmentscheduler.models

import java.io.Serializable

/** One bookable slot: start and end in milliseconds, with what the slot shows. */
data class AppointmentSlot(
    val type: String,
    val id: String,
    val startTime: Long,
    val endTime: Long,
    val title: String,
    val description: String,
    val imageUrl: String
) : Serializable
