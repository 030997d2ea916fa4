/*
 * Runs as the delayed job that NetloggerUtils schedules. It asks ServiceHelper to stop the
 * Netlogger service, then reports success only if the service no longer shows as running.
 */
package uk.co.ee.netlogger_plugin.workers

import android.content.Context
import android.util.Log
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import uk.co.ee.netlogger_plugin.services.ServiceHelper

class StopNetloggerServiceWorker(
    appContext: Context,
    workerParams: WorkerParameters
): Worker(appContext, workerParams) {

    override fun doWork(): ListenableWorker.Result {
        Log.d(this.javaClass.name, "stopping Netlogger service after 30 days")
        ServiceHelper.stopNetloggerService(applicationContext, false)

        return if (!ServiceHelper.isNetloggerServiceRunning(applicationContext)) {
            ListenableWorker.Result.success()
        } else {
            // WorkManager does not retry work that returns failure, so a service still running
            // stays running.
            ListenableWorker.Result.failure()
        }
    }
}
