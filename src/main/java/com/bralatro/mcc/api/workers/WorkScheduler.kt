/*
 * Schedules the SDK's background jobs with WorkManager: periodic settings checks, heartbeats and
 * data flushing, script runs through ScriptProcessorScheduler, and passive location updates
 * delivered to a broadcast receiver. Each periodic job here is enqueued under a unique name equal
 * to its worker's class name. A reschedule flag picks REPLACE, which restarts the job with fresh
 * settings, or KEEP, which leaves an existing schedule alone. Intervals, network rules and on/off
 * switches are read from MccServiceSettings on every call, so setting changes take effect only
 * when a schedule method runs again. scheduleAllWork runs everything with KEEP, and the
 * companion's cancelAllWork removes the four jobs by tag.
 */
package com.bralatro.mcc.api.workers

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.bralatro.mcc.api.MccServiceSettings
import com.bralatro.mcc.api.locationupdates.LocationUpdatesBroadcastReceiver
import com.bralatro.mcc.api.scriptprocessor.parser.ScriptProcessorXmlParser
import com.bralatro.mcc.api.tools.BralatroTools
import java.util.concurrent.TimeUnit

/**
 * Holds only the Context, used for WorkManager, preferences, settings reads and the location
 * service; instances keep no other state.
 */
class WorkScheduler(private val context: Context) {

    companion object {

        /**
         * Cancels by tag rather than by unique name; WorkManager's request builders tag each
         * request with the worker's fully qualified class name, so these tags match requests for
         * the four worker classes whatever unique name they were enqueued under.
         */
        fun cancelAllWork(context: Context) {
            // Cancel all work scheduled by the SDK.
            WorkManager.getInstance(context).cancelAllWorkByTag("com.bralatro.mcc.api.workers.ScriptWorker")
            WorkManager.getInstance(context).cancelAllWorkByTag("com.bralatro.mcc.api.workers.DataFlushingWorker")
            WorkManager.getInstance(context).cancelAllWorkByTag("com.bralatro.mcc.api.workers.HeartbeatWorker")
            WorkManager.getInstance(context).cancelAllWorkByTag("com.bralatro.mcc.api.workers.SettingsCheckWorker")
        }
    }

    /**
     * Passes false everywhere, so jobs already enqueued keep their timers; passive GPS has no keep
     * mode and is re-registered or removed on each call.
     */
    fun scheduleAllWork(){
        scheduleSettingsCheckWork(false)
        scheduleHeartbeatWork(false)
        scheduleScriptWork(false)
        scheduleDataFlushingWork(false)
        schedulePassiveGpsMonitoring()
    }

    /**
     * Java callers also get a no-argument form, which defaults to true and so replaces the
     * existing job.
     */
    @JvmOverloads
    fun scheduleSettingsCheckWork(rescheduleAllWork: Boolean = true) {
        val existingPeriodicWorkPolicy =
            if (rescheduleAllWork) ExistingPeriodicWorkPolicy.REPLACE else ExistingPeriodicWorkPolicy.KEEP
        var configCheckInterval = MccServiceSettings.getSettingsCheckDefault(context)

        // WorkManager does not allow periodic intervals shorter than 15 minutes
        if (configCheckInterval < 900000L) {
            // For example, a configured 300000 ms (5 minutes) becomes 900000 ms, while 3600000 ms
            // (1 hour) is kept.
            configCheckInterval = 900000L
        }

        // Wifi-only mode maps to UNMETERED, which any unmetered network satisfies; otherwise any
        // connected network will do.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(
                if (MccServiceSettings.getSendDataOnWifiOnly(context)) {
                    NetworkType.UNMETERED
                } else {
                    NetworkType.CONNECTED
                }
            )
            .build()

        // A replaced job first runs one full interval later, e.g. 900000 ms; otherwise the first
        // run comes after 30000 ms (30 s). Under KEEP with a job already present, this request and
        // its delay are discarded.
        val initialDelay = if (rescheduleAllWork) configCheckInterval else 30000L

        BralatroTools.log("WorkScheduler", "scheduleSettingsCheckWork, interval: $configCheckInterval ms")

        val workRequest =
            PeriodicWorkRequest.Builder(SettingsCheckWorker::class.java, configCheckInterval, TimeUnit.MILLISECONDS)
                .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .build()

        // REPLACE cancels the current job and enqueues this one; KEEP does nothing if a job with
        // this name is already pending or running.
        WorkManager
            .getInstance(context)
            .enqueueUniquePeriodicWork(
                "com.bralatro.mcc.api.workers.SettingsCheckWorker",
                existingPeriodicWorkPolicy,
                workRequest
            )
    }

    /**
     * Schedules the test script worker to run as required
     */
    @JvmOverloads
    fun scheduleScriptWork(rescheduleAllWork: Boolean = true) {
        BralatroTools.log("WorkScheduler", "scheduleScriptWork")
        val scriptToRun = MccServiceSettings.getScheduledTestScript(context)

        // Save the current running test script
        context
            .getSharedPreferences("com.bralatro.mcc.sdk.SHARED_PREFERNCESsettings", Context.MODE_PRIVATE)
            .edit()
            .also { editor ->
                editor.putString("currentXmlScript", scriptToRun)
                editor.apply()
            }

        // With no script, the script job is cancelled by its unique name.
        if (scriptToRun == null || scriptToRun.isEmpty()) {
            WorkManager
                .getInstance(context)
                .cancelUniqueWork("com.bralatro.mcc.api.workers.ScriptWorker")
        } else {
            val scriptParser = ScriptProcessorXmlParser()
            try {
                scriptParser.parse(scriptToRun)
            } catch (ex: Exception) {
                // Parse failures are ignored; the scheduler still gets the parser.
            }
            // The parser is handed over in whatever state parse left it, and rescheduleAllWork is
            // forwarded unchanged.
            val scriptProcessorScheduler = ScriptProcessorScheduler(context)
            scriptProcessorScheduler.isScheduledWithRandomizerToRunNow(
                scriptParser,
                rescheduleAllWork
            )
        }
    }

    /**
     * Schedule OS passive GPS monitoring to run on updates if enabled
     */
    fun schedulePassiveGpsMonitoring() {
        try {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val intent = Intent(context, LocationUpdatesBroadcastReceiver::class.java)
            intent.action = "com.bralatro.aptus.locationupdatespendingintent.action.PROCESS_UPDATES"

            // From Android 12 (API 31, the first release above R) a PendingIntent must declare its
            // mutability; it is made mutable so the location manager can add location results to
            // the broadcast intent.
            val flags = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            // Request code 0 and the same explicit intent make this PendingIntent equal to the one
            // built on earlier calls, so removeUpdates below can cancel an earlier registration
            // and a new request replaces the old one rather than adding another.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                intent,
                flags
            )

            // Updates are registered only when the setting is on and fine location is granted; in
            // both other cases any earlier registration is removed.
            if (MccServiceSettings.getHeartbeatPassiveGpsEnabled(context)) {
                if (ContextCompat.checkSelfPermission(
                        context, Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val interval = MccServiceSettings.getPassiveGpsInterval(context)
                    val minimumDistanceM = MccServiceSettings.getPassiveGpsMinimumDistanceM(context)
                    BralatroTools.log(
                        javaClass.simpleName,
                        "Starting passive GPS updates| interval: $interval minimumDistanceM: $minimumDistanceM"
                    )
                    // The passive provider only reports fixes that other apps or the system
                    // request, so this starts no location work of its own; interval is the minimum
                    // time in milliseconds and minimumDistanceM the minimum distance in metres
                    // between reports.
                    locationManager.requestLocationUpdates(
                        LocationManager.PASSIVE_PROVIDER,
                        interval,
                        minimumDistanceM.toFloat(),
                        pendingIntent
                    )
                } else {
                    locationManager.removeUpdates(pendingIntent)
                    BralatroTools.log(
                        javaClass.simpleName,
                        "ACCESS_FINE_LOCATION not granted, not registering Passive GPS Monitoring"
                    )
                }
            } else {
                locationManager.removeUpdates(pendingIntent)
                BralatroTools.log(javaClass.simpleName, "Removing passive GPS updates: getHeartbeatPassiveGpsEnabled = false")
            }
        } catch (ex: Exception) {
            // Exceptions are logged here rather than thrown to the caller.
            BralatroTools.logError("WorkScheduler", "schedulePassiveGpsMonitoring() $ex")
        }
    }

    fun scheduleHeartbeatWork() {
        scheduleHeartbeatWork(true)
    }

    /**
     * When the heartbeat switch is off, the job is cancelled whatever the flags say. Unlike the
     * settings and flushing jobs, no network constraint is set.
     */
    fun scheduleHeartbeatWork(rescheduleAllWork: Boolean, isAppLaunchedRun: Boolean = false) {
        if (MccServiceSettings.getHeartbeatSchedulerEnabled(context)) {
            var heartBeatInterval = MccServiceSettings.getHeartbeatInterval(context)

            if (heartBeatInterval < 900000L) {
                heartBeatInterval = 900000L
            }

            BralatroTools.log("WorkScheduler", "scheduleHeartbeatWork, interval: $heartBeatInterval ms")

            val existingPeriodicWorkPolicy =
                if (rescheduleAllWork) ExistingPeriodicWorkPolicy.REPLACE else ExistingPeriodicWorkPolicy.KEEP

            // 5000 ms (5 s) for an app-launch run, otherwise 120000 ms (2 minutes); under KEEP
            // with an existing job neither applies.
            val initialDelay = if (isAppLaunchedRun) {
                5000L
            } else {
                120000L
            }
            val workRequest =
                PeriodicWorkRequest.Builder(HeartbeatWorker::class.java, heartBeatInterval, TimeUnit.MILLISECONDS)
                    .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
                    .build()

            WorkManager
                .getInstance(context)
                .enqueueUniquePeriodicWork(
                    "com.bralatro.mcc.api.workers.HeartbeatWorker",
                    existingPeriodicWorkPolicy,
                    workRequest
                )
        } else {
            BralatroTools.log("WorkScheduler", "turning heartbeats off (disabled)")
            WorkManager
                .getInstance(context)
                .cancelUniqueWork("com.bralatro.mcc.api.workers.HeartbeatWorker")
        }
    }

    /**
     * Scheduled the data flushing work
     */
    @JvmOverloads
    fun scheduleDataFlushingWork(rescheduleAllWork: Boolean = true) {
        // @JvmOverloads gives Java a no-argument form that replaces the existing job.
        val existingPeriodicWorkPolicy =
            if (rescheduleAllWork) ExistingPeriodicWorkPolicy.REPLACE else ExistingPeriodicWorkPolicy.KEEP

        var dataSendingIntervalMs = MccServiceSettings.getDataSendingIntervalDefault(context)

        if (dataSendingIntervalMs < 900000L) {
            dataSendingIntervalMs = 900000L
        }

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(
                if (MccServiceSettings.getSendDataOnWifiOnly(context)) {
                    NetworkType.UNMETERED
                } else {
                    NetworkType.CONNECTED
                }
            )
            .build()

        BralatroTools.log(
            "WorkScheduler", "scheduleDataFlushingWork " +
                ", interval: $dataSendingIntervalMs sendDataOverWifiOnly: ${MccServiceSettings.getSendDataOnWifiOnly(
                    context
                )}"
        )

        // The first flush waits a fixed 6 minutes whatever the interval, so with 900000 ms it runs
        // about 6 minutes after enqueueing and then every 15 minutes, when the network constraint
        // is met.
        val workRequest =
            PeriodicWorkRequest.Builder(
                DataFlushingWorker::class.java,
                dataSendingIntervalMs,
                TimeUnit.MILLISECONDS
            ).setInitialDelay(6L, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .build()

        WorkManager
            .getInstance(context)
            .enqueueUniquePeriodicWork(
                "com.bralatro.mcc.api.workers.DataFlushingWorker",
                existingPeriodicWorkPolicy,
                workRequest
            )
    }
}
