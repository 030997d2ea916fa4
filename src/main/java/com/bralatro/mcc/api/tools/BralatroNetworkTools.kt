/*
 * Static helpers, callable from Java through @JvmStatic, that answer connectivity questions from
 * the platform ConnectivityManager and read the network type through the telephony wrapper. The
 * Wi-Fi and mobile-data checks follow the same path: a permission gate, then NetworkCapabilities
 * of the active network on API 28 and up. Below that they use legacy NetworkInfo looked up by
 * type, and if that throws on API 23 to 27 they fall back to a shorter capabilities check. All
 * network-type lookups funnel through getNetworkType, which delegates to the
 * NetworkStateRepository singleton's data source. getNetworkTypeString and
 * getMobileDataConnectionType add string mapping and null handling on top of it.
 */
package com.bralatro.mcc.api.tools

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import androidx.core.content.ContextCompat

import com.bralatro.datacollectorlib.NetworkStateRepository
import com.bralatro.datacollectorlib.telephony.BralatroTelephonyManager
import com.bralatro.mcc.api.DataCollectorStrings

object BralatroNetworkTools {

    /**
     * Returns true only when Wi-Fi carries the checked network with internet access; a missing
     * permission or any exception thrown inside the outer try gives false.
     */
    @JvmStatic
    fun isWifiConnected(context: Context): Boolean {

        try {
            // Both the network-state and Wi-Fi-state permissions must be granted; without either,
            // the answer is false before the connectivity service is fetched.
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_NETWORK_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_WIFI_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }

            val connectivityManager =
                context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // On API 28 and up, the active network must be Wi-Fi, validated, not suspended and in
            // the foreground, so a Wi-Fi link that has not been validated yields false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                return (networkCapabilities != null
                        && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                        && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED)
                        && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_FOREGROUND))
            } else {
                // Below API 28 the Wi-Fi entry is looked up by type, so it can report connected
                // even when Wi-Fi is not the active network.
                try {
                    val networkInfo =
                        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                    return networkInfo != null && networkInfo.isConnected
                } catch (e: Exception) {
                    // When the legacy lookup throws, API 23 to 27 checks only the internet and
                    // validated capabilities; below API 23 control falls through to the final
                    // false.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val networkCapabilities =
                            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                        return (networkCapabilities != null
                                && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
                    }
                }
            }
        } catch (e: Exception) {
            return false
        }
        // Reached only when the legacy lookup threw on a release below API 23.
        return false
    }

    @JvmStatic
    fun isSimPresent(c: Context?): Boolean {
        try {
            val tManager: BralatroTelephonyManager = BralatroTelephonyManager.getInstance(c!!)
            tManager.simState
        } catch (e: Exception) {
        }
        return true
    }


    /**
     * Same sequence as isWifiConnected, but with the cellular transport and TYPE_MOBILE, and only
     * the network-state permission is checked.
     */
    @JvmStatic
    fun isMobileDataConnected(context: Context): Boolean {

        try {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_NETWORK_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }

            val connectivityManager =
                context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                return (networkCapabilities != null
                        && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                        && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED)
                        && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_FOREGROUND))
            } else {
                try {
                    val networkInfo =
                        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                    return networkInfo != null && networkInfo.isConnected
                } catch (e: Exception) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val networkCapabilities =
                            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                        return (networkCapabilities != null
                                && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
                    }
                }
            }
        } catch (e: Exception) {
            return false
        }
        return false
    }

    @JvmStatic
    fun getNetworkTypeString(c: Context, tm: BralatroTelephonyManager): String {

        // The integer type comes from the repository, so this string always matches what
        // getNetworkType returns for the same arguments.
        val networkType = getNetworkType(c, tm)

        // Turning the integer into text is left entirely to DataCollectorStrings.
        return DataCollectorStrings.getNetworkTypeString(networkType)
    }

    @JvmStatic
    fun getNetworkType(c: Context, tm: BralatroTelephonyManager): Int {
        // Each call goes through the repository singleton for this context, so the caller's
        // telephony manager and context are passed through unchanged.
        return NetworkStateRepository.getInstance(c).networkDataSource.getNetworkType(tm, c)
    }

    /**
     * A null context returns 0 without touching telephony; otherwise a telephony manager is
     * obtained for the context and the type comes from getNetworkType.
     */
    @JvmStatic
    fun getMobileDataConnectionType(c: Context?): Int {
        val networkType: Int

        if (c == null) {
            networkType = 0
        } else {
            val tm: BralatroTelephonyManager = BralatroTelephonyManager.getInstance(c)
            networkType = getNetworkType(c, tm)
        }

        return networkType
    }
}
