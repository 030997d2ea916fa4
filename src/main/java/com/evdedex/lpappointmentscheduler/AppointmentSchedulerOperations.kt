package com.evdedex.lpappointmentscheduler

/** What the screen that shows the scheduler does for it. */
interface AppointmentSchedulerOperations
