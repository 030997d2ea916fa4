/*
 * Reports connectivity through the deprecated activeNetworkInfo and needs Infra initialized first,
 * because it reads Infra's application context; no active network yields false.
 */
package com.evdedex.infra

import android.content.Context
import android.net.ConnectivityManager

/** Tells whether the device has a network connection. */
object InternetConnectionService {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        val cm = Infra.instance.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }
}
