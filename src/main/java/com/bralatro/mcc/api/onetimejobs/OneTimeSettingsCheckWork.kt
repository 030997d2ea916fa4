/*
 * Enqueues one SettingsCheckWorker run with no input data under the unique name
 * "one_time_settingscheck". Because the policy is REPLACE, any earlier pending or running request
 * with that name is cancelled, so the latest call wins.
 */
package com.bralatro.mcc.api.onetimejobs

import android.content.Context

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.bralatro.mcc.api.workers.SettingsCheckWorker

import kotlin.jvm.JvmStatic

class OneTimeSettingsCheckWork {
    companion object {
        @JvmStatic
        fun runOnceNow(context: Context) {
            val work =
                OneTimeWorkRequest.Builder(SettingsCheckWorker::class.java)
                    .build()

            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "one_time_settingscheck",
                    ExistingWorkPolicy.REPLACE,
                    work
                )
        }
    }
}
