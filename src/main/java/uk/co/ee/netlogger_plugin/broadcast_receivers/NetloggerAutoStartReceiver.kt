/*
 * Restarts the logging service after the device boots or the app is updated. It does so only when
 * stored settings say the service is enabled and persistent, and the service is meant to run in
 * the foreground. The start goes through ServiceHelper's background-to-foreground path, with the
 * launcher activity as the notification target, and failures are logged, never rethrown.
 */
package uk.co.ee.netlogger_plugin.broadcast_receivers

import android.app.ForegroundServiceStartNotAllowedException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import uk.co.ee.netlogger_plugin.services.ServiceHelper
import uk.co.ee.netlogger_plugin.utils.NetloggerUtils

internal class NetloggerAutoStartReceiver : BroadcastReceiver() {

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        // Any other action is ignored, since the when has no else branch.
        when (intent.action) {
            BOOT_COMPLETED_ACTION, MY_PACKAGE_REPLACED_ACTION -> {
                // All three checks must hold, and only ServiceHelper's always-on start paths store
                // persistent as true, and only in foreground mode, so a when-in-use start is not
                // revived here.
                if (NetloggerUtils.isNetloggerServiceEnabled(context) &&
                    NetloggerUtils.isNetloggerServicePersistent(context) &&
                    NetloggerUtils.shouldNetloggerServiceRunInForeground()) {
                    // A missing launcher intent or component makes the !! on the next line throw
                    // NullPointerException, which reaches the last catch and is only logged.
                    try {
                        // The helper posts the start to the main looper and catches failures
                        // there, so most start errors are logged inside the helper rather than
                        // here. No activity is attached at boot, so the notification opens the
                        // app's launcher activity.
                        val host = context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component!!.className
                        ServiceHelper.startNetloggerServiceInForegroundFromBackground(context, Class.forName(host).kotlin)
                    } catch (fse: ForegroundServiceStartNotAllowedException) {
                        Log.e(this.javaClass.name, "Unable to start foreground service exception: ${fse.message}")
                    } catch (ise: IllegalStateException) {
                        Log.e(this.javaClass.name, "Illegal service state exception: ${ise.message}")
                    } catch (e: Exception) {
                        Log.e(this.javaClass.name, "Service exception: ${e.message}")
                    }
                }
            }
        }
    }

    companion object {
        private const val BOOT_COMPLETED_ACTION = "android.intent.action.BOOT_COMPLETED"
        private const val MY_PACKAGE_REPLACED_ACTION = "android.intent.action.MY_PACKAGE_REPLACED"
    }
}
