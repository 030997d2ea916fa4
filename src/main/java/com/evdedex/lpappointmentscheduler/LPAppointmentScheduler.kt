package com.evdedex.lpappointmentscheduler

import android.content.Context
import com.evdedex.lpappointmentscheduler.logger.AppointmentSchedulerLog
import com.evdedex.lpappointmentscheduler.logger.LPAppointmentLog
import com.evdedex.lpappointmentscheduler.models.LPAppointmentInfo
import org.json.JSONObject

/**
 * Api for Appointment Scheduler implementation
 */
class LPAppointmentScheduler {

    companion object {

        private const val TAG = "LPAppointmentList"

        private const val KEY_TYPE = "type"
        private const val SCHEDULE_TYPE = "scheduleSlotList"

        /**
         * This function will return LPAppointmentInfo instance
         * @param context Context
         * @param appointmentListJSON Appointment List JSON used to create appointment cal
         * @param appointmentSchedulerOperations Interface used to perform scheduler operations
         * @return LPAppointmentInfo
         * @throws IllegalArgumentException if the JSON is invalid or its type is not [SCHEDULE_TYPE]
         */
        fun initialize(context: Context, appointmentListJSON: JSONObject, appointmentSchedulerOperations: AppointmentSchedulerOperations): LPAppointmentInfo {
            return try {
                // getString throws JSONException when "type" is absent; the catch below turns that
                // into IllegalArgumentException.
                val type = appointmentListJSON.getString(KEY_TYPE)
                if (SCHEDULE_TYPE != type) {
                    throw IllegalArgumentException("Invalid JSON Type. Type should be '$SCHEDULE_TYPE'. Current type: $type")
                }
                // Any failure while LPAppointmentInfo is built is also wrapped by the catch below.
                LPAppointmentInfo(context, appointmentListJSON, appointmentSchedulerOperations)
            } catch (e: Exception) {
                // This catch also wraps the type-mismatch exception, so callers only ever receive
                // IllegalArgumentException, with the real failure as its cause.
                LPAppointmentLog.e(TAG, "Failed to initialize appointment scheduler. $e")
                throw IllegalArgumentException(e)
            }
        }

        /**
         * Add event subscriber to get SDK logs
         * @param appointmentSchedulerLog Class implementing [AppointmentSchedulerLog]
         */
        fun subscribeToLogs(appointmentSchedulerLog: AppointmentSchedulerLog) {
            // Each subscriber receives messages of every level; registering the same one twice
            // delivers each message twice.
            LPAppointmentLog.addSubscription(appointmentSchedulerLog)
        }

        /**
         * Remove event subscriber to get SDK logs
         * @param appointmentSchedulerLog Class implementing [AppointmentSchedulerLog]
         */
        fun unSubscribeToLogs(appointmentSchedulerLog: AppointmentSchedulerLog) {
            LPAppointmentLog.removeSubscription(appointmentSchedulerLog)
        }

    }

}
