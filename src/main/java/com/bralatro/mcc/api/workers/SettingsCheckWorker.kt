/*
 * Refreshes remote service settings from WorkManager on a blocking Worker thread. doWork updates
 * local settings and stops early unless the user is registered or big data mode is on. It launches
 * MccServiceRemoteSettingsHttpThread only when none is already running. It saves an attempt
 * timestamp before starting the thread, and a completed timestamp once the thread's result
 * observable reports true within 60 seconds.
 */
package com.bralatro.mcc.api.workers

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.bralatro.mcc.api.MccServiceSettings
import com.bralatro.mcc.api.R
import com.bralatro.mcc.api.registration.RegistrationManager
import com.bralatro.mcc.api.remotesettings.MccServiceRemoteSettingsHttpThread
import com.bralatro.mcc.api.tools.BralatroTools
import com.bralatro.mcc.api.tools.SdCardTools
import com.bralatro.timesyncapi.BralatroTime

import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

class SettingsCheckWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    /**
     * Upper bound in ms for waiting on the settings result; 60000 is one minute.
     */
    private val timeoutMillis: Long = 60000
    val context: Context = appContext

    override fun doWork(): Result {
        // Update settings
        MccServiceSettings.updateSettings(applicationContext)

        logMessage("Starting Settings Worker")

        if (!MccServiceSettings.isBigData()) {
            val registrationDetails = RegistrationManager.getInstance(applicationContext)!!.registrationDetails
            if (!registrationDetails.isRegistered) {
                logMessage("Finished Settings Worker - user not registered")
                return Result.success()
            }
        }

        var settingsChecked = false
        // When a thread is already running, nothing is started or saved, and the run is logged as
        // unsuccessful but still returns success.
        if (!MccServiceRemoteSettingsHttpThread.isRunning) {
            saveTimestamp(false)
            val mccServiceRemoteSettingsHttpThread = MccServiceRemoteSettingsHttpThread(applicationContext)
            mccServiceRemoteSettingsHttpThread.start()

            try {
                // blockingFirst holds this worker thread until the first result; a timeout or
                // error is caught, leaving settingsChecked false.
                settingsChecked = MccServiceRemoteSettingsHttpThread.settingResultObservable
                    .timeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .blockingFirst()
            } catch (e: Exception) {
            }

            if (settingsChecked) {
                saveTimestamp(true)
            }
        }

        logMessage("Finished Settings Worker, successful: ${settingsChecked}")

        return Result.success()
    }

    /**
     * Uses the same preferences file as ScriptWorker and TimeStampChecker, but with the
     * settings-check keys.
     */
    private fun saveTimestamp(isSettingsCheckCompleted: Boolean) {
        val sharedPref =
            context.getSharedPreferences("com.bralatro.mcc.sdk.SHARED_PREFERENCES_TIMESTAMPS", Context.MODE_PRIVATE)
        with(sharedPref.edit()) {
            val timeStampKey = if (isSettingsCheckCompleted) {
                context.getString(R.string.SHARED_PREF_KEY_SETTINGS_CHECK_COMPLETED_TIMESTAMP)
            } else {
                context.getString(R.string.SHARED_PREF_KEY_SETTINGS_CHECK_ATTEMPT_TIMESTAMP)
            }
            putLong(timeStampKey, BralatroTime.currentTimeMillis())
            commit()
        }
    }

    /**
     * Debug-only logging, also appended to SettingsCheckWorker.txt under aptus/workers; file
     * errors are ignored.
     */
    private fun logMessage(message: String) {
        if (MccServiceSettings.DEBUG_MODE_ENABLED) {
            BralatroTools.log("SettingsCheckWorker", message)
            val currentTime = BralatroTime.currentTimeMillis()
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS z")
            val currentTimeString = sdf.format(currentTime)
            val content = "$currentTimeString : $message \n"
            try {
                val bytes = content.toByteArray()
                val strPath =
                    SdCardTools.appendBytesToFile("aptus/workers", "SettingsCheckWorker.txt", bytes)
                SdCardTools.registerFile(context, strPath)
            } catch (ignored: Exception) {
            }
        }
    }
}
