/*
 * Enqueues one HeartbeatWorker run immediately with skip_timestamp_check set to true, under the
 * unique name "one_time_heartbeat". Because the policy is REPLACE, a repeated call cancels an
 * earlier pending or running request. The name differs from "passive_location_heartbeat", so this
 * work and the passive GPS work never displace each other.
 */
package com.bralatro.mcc.api.onetimejobs

import android.content.Context

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.bralatro.mcc.api.workers.HeartbeatWorker

import kotlin.jvm.JvmStatic

class OneTimeHeartbeatJob {
    companion object {
        @JvmStatic
        fun runOnceNow(context: Context) {
            val d =
                Data.Builder()
                    .putBoolean("skip_timestamp_check", true)
                    .build()
            val work =
                OneTimeWorkRequest.Builder(HeartbeatWorker::class.java)
                    .setInputData(d)
                    .build()
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "one_time_heartbeat",
                    ExistingWorkPolicy.REPLACE,
                    work
                )
        }
    }
}
