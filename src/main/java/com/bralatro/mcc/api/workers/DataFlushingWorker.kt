/*
 * Runs as a WorkManager job that pushes pending data out through MccServiceHttpThread. When no
 * such thread is already running, it stamps an attempt time in shared preferences and starts a new
 * thread. It then blocks up to 60 seconds for the first value from that thread's data-flush
 * observable, and a true value adds a completion time stamp. The job reports success in every
 * case, and in debug mode each step is also appended to a log file.
 */
package com.bralatro.mcc.api.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.bralatro.mcc.api.MccServiceSettings
import com.bralatro.mcc.api.R
import com.bralatro.mcc.api.http.MccServiceHttpThread
import com.bralatro.mcc.api.tools.BralatroTools
import com.bralatro.mcc.api.tools.SdCardTools
import com.bralatro.timesyncapi.BralatroTime
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

class DataFlushingWorker(val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    companion object{
        /**
         * Upper bound on the blocking wait below: 60 × 1000 = 60000 ms.
         */
        private val flushTimeoutMillis: Long = 60 * 1000 // 60 seconds
    }

    override fun doWork(): Result {
        MccServiceSettings.updateSettings(applicationContext)

        log("Started Data Flushing Worker")

        var result = false

        // If a thread is already running, nothing is started and the run is logged with result
        // false.
        if (!MccServiceHttpThread.isRunning) {
            saveFlushTimestamp(false)

            // Defaults to true when the input data lacks the key.
            val scheduledWork = inputData.getBoolean("scheduled_work", true)

            val serviceHttpThread = MccServiceHttpThread(applicationContext, false, scheduledWork)
            serviceHttpThread.start()

            try {
                // A timeout or an error from the observable throws here, and the empty catch
                // leaves result false.
                result = MccServiceHttpThread.dataFlushObservable
                    .timeout(flushTimeoutMillis, TimeUnit.MILLISECONDS).blockingFirst()
            } catch (e: Exception) {
            }

            if (result) {
                saveFlushTimestamp(true)
            }
        }

        log("Finished Data Flushing Worker, successful: $result")

        // Success is returned even when the flush failed or was skipped.
        return Result.success()
    }

    private fun saveFlushTimestamp(completed: Boolean) {
        with(
            context
                .getSharedPreferences("com.bralatro.mcc.sdk.SHARED_PREFERENCES_TIMESTAMPS", Context.MODE_PRIVATE)
                .edit()
        )
        {
            val keyAttempt =
                if(completed)
                    R.string.SHARED_PREF_KEY_DATA_FLUSH_COMPLETED_TIMESTAMP
                else
                    R.string.SHARED_PREF_KEY_DATA_FLUSH_ATTEMPT_TIMESTAMP

            putLong(context.getString(keyAttempt), BralatroTime.currentTimeMillis())
            commit()
        }
    }

    private fun log(message: String) {
        if (MccServiceSettings.DEBUG_MODE_ENABLED) {
            BralatroTools.log(DataFlushingWorker::class.java.simpleName, message)
            val now = BralatroTime.currentTimeMillis()
            val formatForStorageTimeStamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS z").format(now)
            val content = "$formatForStorageTimeStamp : $message \n"
            try {
                val file = SdCardTools.appendBytesToFile(
                    "aptus/workers",
                    "DataFlushingWorker.txt",
                    content.toByteArray()
                )
                SdCardTools.registerFile(context, file)
            } catch (ignore: Exception) {
            }
        }
    }

}
