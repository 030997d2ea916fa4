/*
 * Keeps the Netlogger service's enabled and persistent flags in a private shared-preferences file,
 * answers platform-version and telephony checks, and manages one delayed WorkManager job that
 * stops the service. Scheduling enqueues StopNetloggerServiceWorker under the unique name
 * "netloggerServiceWorker", which is also its tag. Cancelling goes by that tag, and the status
 * query reads the unique-work list by that name, so all three must keep the same string. Both
 * flags read false until they are first stored.
 */
package uk.co.ee.netlogger_plugin.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import uk.co.ee.netlogger_plugin.workers.StopNetloggerServiceWorker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object NetloggerUtils {

    fun isNetloggerServiceEnabled(context: Context): Boolean = context
        .getSharedPreferences(MY_EE_FLUTTER_FILE, Context.MODE_PRIVATE)
        .getBoolean(NETLOGGER_SERVICE_ENABLED, false)

    fun storeNetloggerServiceStatus(context: Context, isNetloggerServiceEnabled: Boolean) {
        val sharedPreferences = context.getSharedPreferences(MY_EE_FLUTTER_FILE, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean(NETLOGGER_SERVICE_ENABLED, isNetloggerServiceEnabled)
        // apply makes the new value visible to readers at once but writes it to disk
        // asynchronously.
        editor.apply()
    }

    fun isNetloggerServicePersistent(context: Context): Boolean = context
        .getSharedPreferences(MY_EE_FLUTTER_FILE, Context.MODE_PRIVATE)
        .getBoolean(NETLOGGER_SERVICE_PERSISTENT, false)

    fun storeNetloggerServicePersistent(context: Context, isNetloggerServicePersistent: Boolean) {
        val sharedPreferences = context.getSharedPreferences(MY_EE_FLUTTER_FILE, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean(NETLOGGER_SERVICE_PERSISTENT, isNetloggerServicePersistent)
        editor.apply()
    }

    /**
     * True on API 26 and above.
     */
    fun shouldNetloggerServiceRunInForeground(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /**
     * Exact match, so it is true only on API 28 and not on later releases.
     */
    fun isAndroidPie(): Boolean = Build.VERSION.SDK_INT == Build.VERSION_CODES.P

    /**
     * Covers both API 31 and API 32.
     */
    fun isAndroidSnowCone(): Boolean =
        Build.VERSION.SDK_INT == Build.VERSION_CODES.S || Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2

    fun scheduleNetloggerServiceTermination(context: Context) {
        val oneTimeWorkRequest: WorkRequest = OneTimeWorkRequest
            .Builder(StopNetloggerServiceWorker::class.java)
            .setInitialDelay(30, TimeUnit.DAYS)
            .addTag("netloggerServiceWorker")
            .build()

        // REPLACE cancels any pending job of the same name, so calling this again restarts the
        // 30-day countdown instead of queueing a second job.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "netloggerServiceWorker",
            ExistingWorkPolicy.REPLACE,
            oneTimeWorkRequest as OneTimeWorkRequest
        )
    }

    fun cancelNetloggerServiceScheduledTermination(context: Context) {
        WorkManager.getInstance(context).cancelAllWorkByTag("netloggerServiceWorker")
    }

    fun isNetloggerServiceTerminationScheduled(context: Context): Boolean {
        val workManager = WorkManager.getInstance(context)
        // get blocks the calling thread until WorkManager answers the query.
        val workInfos = workManager.getWorkInfosForUniqueWork("netloggerServiceWorker").get()

        // The state of the last work info in the list decides the result
        var isScheduled = false
        if (workInfos != null) {
            for (workInfo in workInfos) {
                val state = workInfo.state
                isScheduled = state == WorkInfo.State.ENQUEUED || state == WorkInfo.State.RUNNING
            }
        }

        return isScheduled
    }

    fun getCurrentDatePlusThirtyDays(): String {
        val calendar: Calendar = Calendar.getInstance()
        val date: Date = calendar.time
        calendar.time = date
        // Calendar.DATE addition rolls over month and year ends, so day 15 of a 31-day month
        // becomes day 14 of the next.
        calendar.add(Calendar.DATE, 30)
        val time: Date = calendar.time
        // A fixed UK locale keeps the output in the "yyyy/MM/dd" pattern with ASCII digits
        // whatever the device locale.
        return SimpleDateFormat("yyyy/MM/dd", Locale.UK).format(time).toString()
    }

    fun doesDeviceSupportTelephonyHardwareFeatures(context: Context): Boolean {
        val packageManager = context.packageManager
        // A null package manager counts as no telephony support.
        return packageManager?.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) ?: false
    }
}
