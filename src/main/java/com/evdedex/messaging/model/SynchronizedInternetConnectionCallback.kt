/*
 * Defers a task until the network is available, listening to connectivity broadcasts while the
 * device is offline.
 */
package com.evdedex.messaging.model

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.evdedex.infra.Infra
import com.evdedex.infra.InternetConnectionService

/** Runs a task once the device has a network connection (at once when it has one). */
class SynchronizedInternetConnectionCallback(private val task: Runnable) {

    /**
     * The platform deprecates the connectivity broadcast, hence the suppression.
     */
    @Suppress("DEPRECATION")
    fun execute() {
        if (InternetConnectionService.isNetworkAvailable()) {
            task.run()
            return
        }
        // The application context keeps the receiver independent of any activity's lifetime.
        val context = Infra.instance.applicationContext
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                if (InternetConnectionService.isNetworkAvailable()) {
                    // Unregistering first stops later broadcasts from running the task again;
                    // broadcasts that arrive while still offline are ignored.
                    context.unregisterReceiver(this)
                    task.run()
                }
            }
        }, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }
}
