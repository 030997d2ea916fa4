/*
 * Enqueues one DataFlushingWorker run immediately under the unique name "one_time_dataflushing",
 * with the input flag scheduled_work set to false. Because the policy is REPLACE, a new call
 * cancels any pending or running work with that name and starts this request instead.
 */
package com.bralatro.mcc.api.onetimejobs

import android.content.Context

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.bralatro.mcc.api.workers.DataFlushingWorker

import kotlin.jvm.JvmStatic

class OneTimeDataFlushingWork {
    companion object {
        @JvmStatic
        fun runOnceNow(context: Context) {
            val d = Data.Builder()
            d.putBoolean("scheduled_work", false)
            val work =
                OneTimeWorkRequest.Builder(DataFlushingWorker::class.java)
                    .setInputData(d.build())
                    .build()
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "one_time_dataflushing",
                    ExistingWorkPolicy.REPLACE,
                    work
                )
        }
    }
}
