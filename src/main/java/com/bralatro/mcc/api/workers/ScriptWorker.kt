/*
 * Runs a scheduled test script from WorkManager after a series of gates, then records when it was
 * attempted and whether it finished. doWork refreshes settings and uses TimeStampChecker to skip
 * runs that come too soon after the previous attempt. It then saves a new attempt timestamp and
 * checks the device's idle and network state, location permission, location providers and, unless
 * big data mode is on, registration. If all pass, it starts ScriptProcessorManager and blocks on
 * its result observable for the script's scaled duration plus 70 seconds. Attempt and completion
 * times go into the same SharedPreferences file that TimeStampChecker reads on the next run.
 */
package com.bralatro.mcc.api.workers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager

import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.bralatro.datacollectorlib.NetworkStateRepository
import com.bralatro.mcc.api.MccServiceSettings
import com.bralatro.mcc.api.R
import com.bralatro.mcc.api.registration.RegistrationManager
import com.bralatro.mcc.api.scriptprocessor.ScriptProcessorManager
import com.bralatro.mcc.api.scriptprocessor.parser.ScriptProcessorXmlParser
import com.bralatro.mcc.api.tools.BralatroTools
import com.bralatro.mcc.api.tools.SdCardTools
import com.bralatro.timesyncapi.BralatroTime

import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

class ScriptWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    val context: Context = appContext

    override suspend fun doWork(): Result {
        // Update settings
        MccServiceSettings.updateSettings(context)

        // Check if enough time has passed since the last attempt
        val timeStampChecker = TimeStampChecker()
        // 14 * 60 * 1000 is 840000 ms, and TimeStampChecker subtracts 10000 from it, so a run is
        // skipped only when the last attempt was under 830000 ms (13 min 50 s) ago; skipping
        // returns success, so WorkManager does not retry it.
        if (!timeStampChecker.hasEnoughTimePassed(context, "datatest_attempt", 14 * 60 * 1000L)) {
            logMessage("Less than 14 minutes since last attempt. Not enough time passed, abandoning job")
            return Result.success()
        }

        logMessage("Starting Script Worker")

        var scriptCompleted = false

        // Save attempt timestamp
        saveTimestamp(false)

        // Retry later if the device is not awake enough to have network access
        if (!isDeviceReadyForNetwork()) {
            logMessage("Device not fully awake, rescheduling to ensure network access")
            // The attempt timestamp is already saved here, so if WorkManager reruns this work
            // within the interval checked above, that rerun stops at the time check.
            return Result.retry()
        }

        // Requires ACCESS_FINE_LOCATION
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            logMessage("Finished Script Worker - ACCESS_FINE_LOCATION not granted, not launching ScriptProcessorManager")
            return Result.success()
        }

        // Doesn't make sense to run the script if we have no location providers on the device
        if (!MccServiceSettings.isBigData()) {
            // placeholder
        }
        // Location permission and enabled providers are checked on every run, including big data
        // mode; each failed check returns success so the work is not retried.
        if (!BralatroTools.isAnyLocationProviderEnabled(context)) {
            logMessage("Finished Script Worker - Location providers are disabled")
            return Result.success()
        }

        // Don't start unless the user is registered (not required for big data)
        if (!MccServiceSettings.isBigData()) {
            val registrationDetails = RegistrationManager.getInstance(context)!!.registrationDetails
            if (!registrationDetails.isRegistered) {
                logMessage("Finished Script Worker, user not registered")
                return Result.success()
            }
        }

        // Start script processor
        val scriptProcessorManager = ScriptProcessorManager(context, true)
        scriptProcessorManager.start(true, null)

        // Wait for the test to complete (or for 70s to pass after the test has already taken the longest acceptable duration)
        try {
            // A zero timeout, from a missing or zero total duration or a parse failure, skips the
            // wait entirely, so scriptCompleted stays false and no completion timestamp is
            // written.
            if (getScriptTimeoutMillis() != 0L) {
                // Blocks this worker's thread until the first emission; with a script duration of
                // 100000 the limit is 120000 + 70000 = 190000 ms, and a timeout or error is caught
                // and leaves scriptCompleted false.
                scriptCompleted = scriptProcessorManager.scriptResultObservable
                    .timeout(getScriptTimeoutMillis() + 70000, TimeUnit.MILLISECONDS)
                    .blockingFirst()
            }
        } catch (e: Exception) {}

        if (scriptCompleted) {
            saveTimestamp(true)
        }

        logMessage("Finished Script Worker, completed: ${scriptCompleted}")

        return Result.success()
    }

    /**
     * Returns `false` while the device is in idle mode or lacks the network/WiFi state
     * permissions. When no capabilities are reported for the active network, the
     * WiFi/cellular data callbacks are briefly listened to, and a reported data
     * connection within 200ms counts as not ready.
     */
    private fun isDeviceReadyForNetwork(): Boolean {
        var ready = false
        try {
            // Below API level M none of these checks run and the method falls through to ready =
            // true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                if (powerManager.isDeviceIdleMode) return false

                if (ContextCompat.checkSelfPermission(
                        context, Manifest.permission.ACCESS_NETWORK_STATE
                    ) != PackageManager.PERMISSION_GRANTED
                ) return false

                if (ContextCompat.checkSelfPermission(
                        context, Manifest.permission.ACCESS_WIFI_STATE
                    ) != PackageManager.PERMISSION_GRANTED
                ) return false

                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // The listening path below is taken only when no capabilities are returned for the
                // active network; otherwise the device counts as ready.
                if (connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) == null) {
                    val networkStateRepository = NetworkStateRepository.getInstance(context)

                    // Merge WiFi/cellular data connection state into one signal
                    val networkObservable = networkStateRepository.networkDataSource.wifiDataConnectedObservable
                        .mergeWith(networkStateRepository.networkDataSource.cellularDataConnectedObservable)

                    // Callbacks are started by a post to the main looper, so they begin
                    // asynchronously while this thread waits below.
                    Handler(Looper.getMainLooper()).post {
                        networkStateRepository.startNetworkDataSourceCallbacks()
                    }

                    // If neither source emits within 200 ms, or either emits an error,
                    // dataConnected is false and the method returns true.
                    val dataConnected = try {
                        networkObservable.timeout(200, TimeUnit.MILLISECONDS).blockingFirst()
                    } catch (e: Exception) {
                        false
                    }

                    ready = !dataConnected

                    networkStateRepository.stopNetworkDataSourceCallbacks()

                    return ready
                }
            }
            ready = true
        } catch (e: Exception) {
            // An exception leaves ready false, which makes doWork return retry.
            BralatroTools.logException("ScriptWorker", e)
        }
        return ready
    }

    /**
     * Writes the current BralatroTime to either the completed key or the attempt key; commit
     * writes synchronously before returning.
     */
    private fun saveTimestamp(isScriptCompleted: Boolean) {
        val sharedPref =
            context.getSharedPreferences("com.bralatro.mcc.sdk.SHARED_PREFERENCES_TIMESTAMPS", Context.MODE_PRIVATE)
        with(sharedPref.edit()) {
            val timeStampKey = if (isScriptCompleted) {
                context.getString(R.string.SHARED_PREF_KEY_TEST_SCRIPT_COMPLETED_TIMESTAMP)
            } else {
                context.getString(R.string.SHARED_PREF_KEY_TEST_SCRIPT_ATTEMPT_TIMESTAMP)
            }
            putLong(
                timeStampKey,
                BralatroTime.currentTimeMillis()
            )
            commit()
        }
    }

    /**
     * Active only in debug mode: logs through BralatroTools and appends a timestamped line to
     * ScriptWorker.txt under aptus/workers, ignoring any file error.
     */
    private fun logMessage(message: String) {
        if (MccServiceSettings.DEBUG_MODE_ENABLED) {
            BralatroTools.log("ScriptWorker", message)
            val currentTime = BralatroTime.currentTimeMillis()
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS z")
            val currentTimeString = sdf.format(currentTime)
            val content = "$currentTimeString : $message \n"
            try {
                val bytes = content.toByteArray()
                val strPath =
                    SdCardTools.appendBytesToFile("aptus/workers", "ScriptWorker.txt", bytes)
                SdCardTools.registerFile(context, strPath)
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Parses the scheduled script and returns its totalDuration scaled by 1.2, so 50000 becomes
     * 60000; a missing or zero duration, or any exception, gives 0.
     */
    private fun getScriptTimeoutMillis(): Long {
        try {
            val scriptContent = MccServiceSettings.getScheduledTestScript(context)
            val parser = ScriptProcessorXmlParser()
            parser.parse(scriptContent)

            if (parser.totalDuration == null || parser.totalDuration!!.toLong() == 0L) {
                return 0
            } else {
                return (parser.totalDuration!!.toLong() * 1.2).toLong()
            }
        } catch (e: java.lang.Exception) {
            return 0
        }
    }
}
