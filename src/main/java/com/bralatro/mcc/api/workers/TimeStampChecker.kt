/*
 * Decides whether a timed event may run again by comparing the stored timestamp for its event type
 * with the current BralatroTime.
 */
package com.bralatro.mcc.api.workers

import android.content.Context

import com.bralatro.mcc.api.R
import com.bralatro.mcc.api.tools.BralatroLogger
import com.bralatro.mcc.api.tools.BralatroTools
import com.bralatro.timesyncapi.BralatroTime

class TimeStampChecker() {
    fun hasEnoughTimePassed(context: Context, eventType: String, interval: Long): Boolean {
        try {
            val sharedPref = context.getSharedPreferences("com.bralatro.mcc.sdk.SHARED_PREFERENCES_TIMESTAMPS", Context.MODE_PRIVATE)
            // Only heartbeat, datatest and datatest_attempt map to keys; any other event type
            // yields an empty key, and the method returns true.
            val timeStampKey: String = when(eventType) {
                "heartbeat" -> context.getString(R.string.SHARED_PREF_KEY_HEARTBEAT_COMPLETED_TIMESTAMP)
                "datatest" -> context.getString(R.string.SHARED_PREF_KEY_TEST_SCRIPT_COMPLETED_TIMESTAMP)
                "datatest_attempt" -> context.getString(R.string.SHARED_PREF_KEY_TEST_SCRIPT_ATTEMPT_TIMESTAMP)
                else -> ""
            }
            if (timeStampKey != "") {
                val latestTimeStamp = sharedPref.getLong(
                    timeStampKey,
                    0
                )
                // Check whether this is the first event of said type and the timestamp does not exist
                if (latestTimeStamp == 0L) {
                    return true
                }
                // Allows 10000 ms of slack: with an interval of 840000, an event stored 835000 ms
                // ago passes, because 835000 is not below 830000.
                if (BralatroTime.currentTimeMillis() - latestTimeStamp < interval - 10000) {
                    BralatroTools.log(this.javaClass.name,"Not enough time passed for ${eventType}, current: ${BralatroTime.currentTimeMillis()}, last ${latestTimeStamp}, interval: ${interval}")
                    return false
                }
            }
        } catch (e: Exception) {
            BralatroLogger.e("TimeStampChecker", e.toString())
        }

        // Reached for unknown types, elapsed intervals and exceptions, so a failure here lets the
        // event run.
        return true
    }
}
