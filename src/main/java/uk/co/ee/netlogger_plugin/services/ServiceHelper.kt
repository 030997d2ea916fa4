/*
 * Starts and stops MccService in several modes and records in NetloggerUtils whether it is
 * enabled, whether it is persistent and whether a thirty-day termination is scheduled. Each public
 * start method writes those flags first, then picks a start path from
 * shouldNetloggerServiceRunInForeground. All paths share createServiceIntent, which stores the
 * msisdn and packs the notification settings into extras. Foreground paths post the start to the
 * main looper, so their callers only ever see start failures in the log. Stopping checks the
 * running-service list first and then stops after a delay that depends on the platform checks.
 */
package uk.co.ee.netlogger_plugin.services

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.core.content.ContextCompat

import com.bralatro.mcc.api.MccService
import com.bralatro.mcc.api.MccServiceSettings

import java.util.concurrent.ExecutionException

import kotlin.reflect.KClass

import uk.co.ee.netlogger_plugin.R
import uk.co.ee.netlogger_plugin.utils.NetloggerUtils

object ServiceHelper {

    /**
     * Always-on start with no time limit: any scheduled termination is cancelled. Persistent is
     * stored as true only in foreground mode, and that is the flag the boot receiver needs to
     * restart the service.
     */
    fun startNetloggerServiceAlways(context: Context, host: KClass<*>, msisdn: String? = "") {
        NetloggerUtils.storeNetloggerServiceStatus(context, true)
        NetloggerUtils.cancelNetloggerServiceScheduledTermination(context)

        if (NetloggerUtils.shouldNetloggerServiceRunInForeground()) {
            NetloggerUtils.storeNetloggerServicePersistent(context, true)
            startNetloggerServiceInForegroundFromForeground(context, host, msisdn)
        } else {
            NetloggerUtils.storeNetloggerServicePersistent(context, false)
            startNetloggerServiceInBackground(context, host, msisdn)
        }
    }

    /**
     * Same as startNetloggerServiceAlways, then schedules termination once the start has been
     * issued and returns the expiry string from getCurrentDatePlusThirtyDays. The cancel call runs
     * before the new schedule is set.
     */
    fun startNetloggerServiceAlwaysForThirtyDays(context: Context, host: KClass<*>, msisdn: String? = ""): String {
        NetloggerUtils.storeNetloggerServiceStatus(context, true)
        NetloggerUtils.cancelNetloggerServiceScheduledTermination(context)

        if (NetloggerUtils.shouldNetloggerServiceRunInForeground()) {
            NetloggerUtils.storeNetloggerServicePersistent(context, true)
            startNetloggerServiceInForegroundFromForeground(context, host, msisdn)
        } else {
            NetloggerUtils.storeNetloggerServicePersistent(context, false)
            startNetloggerServiceInBackground(context, host, msisdn)
        }

        NetloggerUtils.scheduleNetloggerServiceTermination(context)

        // Return expiry date
        return NetloggerUtils.getCurrentDatePlusThirtyDays()
    }

    /**
     * Unlike the thirty-day start, this neither cancels nor reschedules termination and returns
     * nothing, so an existing schedule is left as it was.
     */
    fun resumeNetloggerServiceAlwaysForThirtyDays(context: Context, host: KClass<*>, msisdn: String? = "") {
        NetloggerUtils.storeNetloggerServiceStatus(context, true)

        if (NetloggerUtils.shouldNetloggerServiceRunInForeground()) {
            NetloggerUtils.storeNetloggerServicePersistent(context, true)
            startNetloggerServiceInForegroundFromForeground(context, host, msisdn)
        } else {
            NetloggerUtils.storeNetloggerServicePersistent(context, false)
            startNetloggerServiceInBackground(context, host, msisdn)
        }
    }

    /**
     * Stores enabled and persistent as false and cancels any scheduled termination, so the boot
     * receiver will not restart the service. The start path still follows the foreground check.
     */
    fun startNetloggerServiceWhenAppIsInUse(context: Context, host: KClass<*>, msisdn: String? = "") {
        NetloggerUtils.storeNetloggerServiceStatus(context, false)
        NetloggerUtils.storeNetloggerServicePersistent(context, false)
        NetloggerUtils.cancelNetloggerServiceScheduledTermination(context)

        if (NetloggerUtils.shouldNetloggerServiceRunInForeground()) {
            startNetloggerServiceInForegroundFromForeground(context, host, msisdn)
        } else {
            startNetloggerServiceInBackground(context, host, msisdn)
        }
    }

    fun stopNetloggerService(context: Context, cancelScheduled: Boolean) {
        // When the service is not running, this returns before touching any flag, so the stored
        // status and any scheduled termination stay unchanged.
        if (!isNetloggerServiceRunning(context)) {
            return
        }

        Log.d(this.javaClass.name, "stopping Netlogger service")

        NetloggerUtils.storeNetloggerServiceStatus(context, false)
        NetloggerUtils.storeNetloggerServicePersistent(context, false)

        if (cancelScheduled) {
            NetloggerUtils.cancelNetloggerServiceScheduledTermination(context)
        }

        // The first matching check wins: isAndroidPie gives 5000 ms, otherwise isAndroidSnowCone
        // gives 10000 ms, otherwise the stop runs on the next main-loop pass.
        val stopServiceDelay = if (NetloggerUtils.isAndroidPie()) {
            5000L
        } else if (NetloggerUtils.isAndroidSnowCone()) {
            10000L
        } else {
            0L
        }
        Handler(Looper.getMainLooper()).postDelayed({
            val mccService = Intent(context, MccService::class.java)
            try {
                context.stopService(mccService)
            } catch (e: Exception) {
                Log.e(this.javaClass.name, "Exception when stopping Netlogger service: ${e.message}")}
            // Runs even if stopService threw, because the catch above only logs.
            MccService.stopAptus(context)
        }, stopServiceDelay)
    }

    /**
     * A service started when the app is in the foreground has the option of executing as a
     * normal service in the background as there are no restrictions in place.
     */
    private fun startNetloggerServiceInForegroundFromForeground(
        context: Context,
        host: KClass<*>,
        msisdn: String? = ""
    ) {
        Log.d(this.javaClass.name, "starting Netlogger service in foreground from the foreground")
        // The intent, and so the msisdn write, is built on the calling thread; only the start
        // itself is posted.
        val serviceIntent = createServiceIntent(context, host, msisdn)
        Handler(Looper.getMainLooper()).post {
            try {
                // Plain startService, not startForegroundService, so no startForeground deadline
                // applies to this start.
                context.startService(serviceIntent)
            } catch (e: Exception) {
                Log.e(this.javaClass.name, "Exception when calling startNetloggerServiceInForegroundFromForeground: ${e.message}")
            }
        }
    }

    /**
     * A service should be started with the Google recommended ContextCompat.startForegroundService()
     * when process is in the background.
     * This method is meant to be used when a foreground service is desired when the app is not in the foreground.
     */
    fun startNetloggerServiceInForegroundFromBackground(
        context: Context,
        host: KClass<*>,
        msisdn: String? = ""
    ) {
        Log.d(this.javaClass.name, "starting Netlogger service in foreground from the background")
        val serviceIntent = createServiceIntent(context, host, msisdn)
        Handler(Looper.getMainLooper()).post {
            try {
                // ContextCompat calls startForegroundService on API 26 and above, where the
                // service must then call startForeground soon after, and calls startService below
                // that.
                ContextCompat.startForegroundService(context, serviceIntent)
            } catch (e: Exception) {
                // Errors here arise after the caller has returned, so a caller's try/catch, as in
                // the boot receiver, cannot see them.
                Log.e(this.javaClass.name, "Exception when calling startNetloggerServiceInForegroundFromBackground: ${e.message}")
            }
        }
    }

    private fun startNetloggerServiceInBackground(
        context: Context,
        host: KClass<*>,
        msisdn: String? = ""
    ) {
        Log.d(this.javaClass.name, "starting Netlogger service in background")
        try {
            // Runs synchronously on the calling thread, unlike the two foreground paths.
            context.startService(createServiceIntent(context, host, msisdn))
        } catch (e: Exception) {
            Log.e(this.javaClass.name, "Exception when calling startNetloggerServiceInBackground: ${e.message}")
        }
    }

    private fun createServiceIntent(
        context: Context,
        host: KClass<*>,
        msisdn: String? = ""
    ): Intent {
        // A null or empty msisdn skips setMsisdn, so passing the default does not overwrite an
        // earlier msisdn with an empty one.
        if (msisdn != null && msisdn.isNotEmpty()) {
            MccServiceSettings.setMsisdn(context, msisdn)
        }

        // Instantiate the intent which is fired if the user taps on the notification.
        // Intent to open the host Activity.
        val notificationIntent = Intent(
            context,
            host.java
        )
        notificationIntent.action = Intent.ACTION_MAIN
        // SINGLE_TOP makes a notification tap reuse the host activity if it is already on top,
        // instead of creating a new instance.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

        // Build intent to start the MccService.
        val mccService = Intent(
            context,
            MccService::class.java
        )

        // Pass the extras to the MccService.
        mccService.putExtra(
            "com.bralatro.mcc.api.NOTIFICATION_INTENT_EXTRA",
            notificationIntent
        )
        // These key strings are the contract with MccService, so renaming one here stops that
        // value from reaching the service under the key it expects.
        mccService.putExtra(
            "com.bralatro.mcc.api.NOTIFICATION_TITLE_EXTRA",
            ServiceConstants.NETLOGGER_NOTIFICATION_TITLE
        )
        mccService.putExtra(
            "com.bralatro.mcc.api.NOTIFICATION_TEXT_EXTRA",
            ServiceConstants.NETLOGGER_NOTIFICATION_TEXT
        )
        mccService.putExtra(
            "com.bralatro.mcc.api.NOTIFICATION_ICON_RESOURCE_EXTRA",
            R.drawable.ic_netlogger_notification
        )
        // IMPORTANCE_LOW shows the notification without sound.
        mccService.putExtra(
            "com.bralatro.mcc.api.NOTIFICATION_IMPORTANCE_EXTRA",
            NotificationManager.IMPORTANCE_LOW
        )
        mccService.putExtra(
            "com.bralatro.mcc.api.NOTIFICATION_CHANNEL_ID_EXTRA",
            ServiceConstants.NETLOGGER_NOTIFICATION_CHANNEL_ID
        )
        mccService.putExtra(
            "com.bralatro.mcc.api.NOTIFICATION_CHANNEL_NAME_EXTRA",
            ServiceConstants.NETLOGGER_NOTIFICATION_CHANNEL_NAME
        )
        return mccService
    }

    fun isNetloggerServiceRunning(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // getRunningServices is deprecated and from API 26 returns only the caller's own services,
        // which suffices because only MccService's class name is matched. MAX_VALUE puts no cap on
        // the list.
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (MccService::class.java.name == service.service.className) {
                return true
            }
        }
        return false
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun isNetloggerServiceTerminationScheduled(context: Context): Boolean {
        return NetloggerUtils.isNetloggerServiceTerminationScheduled(context)
    }
}
