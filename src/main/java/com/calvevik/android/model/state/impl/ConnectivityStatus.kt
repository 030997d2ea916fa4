/*
 * Answers questions about the device's current network from a ConnectivityManager: whether it is
 * connected, over which transport, which cellular generation it uses, whether it is roaming and
 * whether mobile data is on. Most checks branch on the SDK level. On newer releases they read the
 * NetworkCapabilities of the active network, and on older ones the legacy NetworkInfo.
 * connectionType and getCellularTechnology build on the other members: the first calls
 * isConnectedMobile and then isConnectedWifi, and the second reads the subtype from activeNetwork
 * and falls back to the cached network type of the telephony status. Each query asks the manager
 * afresh, with nothing kept between calls.
 */
package com.calvevik.android.model.state.impl

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
import android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_GSM
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA
import android.telephony.TelephonyManager.NETWORK_TYPE_IDEN
import android.telephony.TelephonyManager.NETWORK_TYPE_IWLAN
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_NR
import android.telephony.TelephonyManager.NETWORK_TYPE_TD_SCDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_UMTS
import android.telephony.TelephonyManager.NETWORK_TYPE_UNKNOWN
import com.calvevik.android.model.state.IConnectivityStatus
import com.calvevik.android.model.state.ITelephonyStatus

class ConnectivityStatus(@JvmField val connectivityManager: ConnectivityManager) : IConnectivityStatus {
    /**
     * These two strings are the only non-null values connectionType can return.
     */
    companion object {
        const val CONNECTION_TYPE_WIFI = "wi-fi"
        const val CONNECTION_TYPE_CELLULAR = "cell"
    }

    /**
     * Only Wi-Fi, cellular and Ethernet count as connected, so an active network that carries none
     * of these transports gives false, as does having no active network at all.
     */
    override fun isConnected(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            // getNetworkCapabilities yields null when there is no active network, and the null
            // check turns that into false.
            capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        } else {
            // On older releases the legacy type of activeNetworkInfo is matched against the same
            // three kinds.
            val networkInfo = connectivityManager.activeNetworkInfo
            networkInfo != null &&
                    (networkInfo.type == ConnectivityManager.TYPE_WIFI ||
                            networkInfo.type == ConnectivityManager.TYPE_MOBILE ||
                            networkInfo.type == ConnectivityManager.TYPE_ETHERNET)
        }
    }

    /**
     * Reports true only when the active network carries the Wi-Fi transport; a null capabilities
     * object or a null NetworkInfo leaves the false default in place.
     */
    override fun isConnectedWifi(): Boolean {
        var returnValue = false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val currentNetwork = connectivityManager.activeNetwork
            val caps = connectivityManager.getNetworkCapabilities(currentNetwork)
            if (caps != null) {
                returnValue = caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            }
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                returnValue = true
            }
        }
        return returnValue
    }

    /**
     * Follows the same pattern as isConnectedWifi, but matches the cellular transport or
     * TYPE_MOBILE.
     */
    override fun isConnectedMobile(): Boolean {
        var returnValue = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val currentNetwork = connectivityManager.activeNetwork
            val caps = connectivityManager.getNetworkCapabilities(currentNetwork)
            if (caps != null) {
                returnValue = caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            }
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                returnValue = true
            }
        }
        return returnValue
    }

    /**
     * Follows the same pattern as isConnectedWifi, but matches the Ethernet transport or
     * TYPE_ETHERNET.
     */
    override fun isConnectedEthernet(): Boolean {
        var returnValue = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val currentNetwork = connectivityManager.activeNetwork
            val caps = connectivityManager.getNetworkCapabilities(currentNetwork)
            if (caps != null) {
                returnValue = caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            }
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_ETHERNET) {
                returnValue = true
            }
        }
        return returnValue
    }

    /**
     * Cellular is tested first, so a network that carries both the cellular and Wi-Fi transports
     * reports cell; Ethernet or no connection gives null. Each read queries the active network up
     * to twice.
     */
    override val connectionType: String?
        get() = if (isConnectedMobile()) {
            CONNECTION_TYPE_CELLULAR
        } else if (isConnectedWifi()) {
            CONNECTION_TYPE_WIFI
        } else {
            null
        }

    /**
     * Maps a network subtype to a generation string and returns from inside the when, so the
     * result is always one of 2g, 3g, 4g, 5g or simless.
     */
    override fun getCellularTechnology(
        telephonyStatus: ITelephonyStatus,
    ): String {
        // With several networks present, activeNetwork prefers a mobile NetworkInfo, so the
        // subtype comes from a cellular network even while another network is active.
        val ni = activeNetwork
        var returnValue = "simless"
        returnValue =
            when (val type = ni?.subtype ?: 0) {
                NETWORK_TYPE_UNKNOWN -> {
                    // The cached type is classified with the same table used for the subtype; any
                    // value outside that table, including unknown again, gives simless.
                    when (telephonyStatus.cachedNetworkType) {
                        NETWORK_TYPE_GPRS,
                        NETWORK_TYPE_EDGE,
                        NETWORK_TYPE_CDMA,
                        NETWORK_TYPE_1xRTT,
                        NETWORK_TYPE_IDEN,
                        NETWORK_TYPE_GSM,
                        -> return "2g"

                        NETWORK_TYPE_UMTS,
                        NETWORK_TYPE_EVDO_0,
                        NETWORK_TYPE_EVDO_A,
                        NETWORK_TYPE_HSDPA,
                        NETWORK_TYPE_HSUPA,
                        NETWORK_TYPE_HSPA,
                        NETWORK_TYPE_EVDO_B,
                        NETWORK_TYPE_EHRPD,
                        NETWORK_TYPE_HSPAP,
                        NETWORK_TYPE_TD_SCDMA,
                        -> return "3g"

                        NETWORK_TYPE_LTE,
                        NETWORK_TYPE_IWLAN,
                        19, // LTE carrier aggregation
                        -> return "4g"

                        NETWORK_TYPE_NR -> return "5g"
                        else -> return "simless"
                    }
                }

                NETWORK_TYPE_GPRS,
                NETWORK_TYPE_EDGE,
                NETWORK_TYPE_CDMA,
                NETWORK_TYPE_1xRTT,
                NETWORK_TYPE_IDEN,
                NETWORK_TYPE_GSM,
                -> return "2g"

                NETWORK_TYPE_UMTS,
                NETWORK_TYPE_EVDO_0,
                NETWORK_TYPE_EVDO_A,
                NETWORK_TYPE_HSDPA,
                NETWORK_TYPE_HSUPA,
                NETWORK_TYPE_HSPA,
                NETWORK_TYPE_EVDO_B,
                NETWORK_TYPE_EHRPD,
                NETWORK_TYPE_HSPAP,
                NETWORK_TYPE_TD_SCDMA,
                -> return "3g"

                NETWORK_TYPE_LTE,
                NETWORK_TYPE_IWLAN,
                19, // LTE carrier aggregation
                -> return "4g"

                NETWORK_TYPE_NR -> return "5g"
                else -> return "simless"
            }
        return returnValue
    }

    /**
     * Declared nullable, but always returns true or false; with no capabilities or no NetworkInfo
     * it reports false.
     */
    override fun getIsRoaming(): Boolean? {
        var returnValue = false
        // From Pie onward, roaming is read as the absence of NET_CAPABILITY_NOT_ROAMING on the
        // active network.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val nc =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (nc != null) {
                returnValue = !nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
            }
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null) {
                returnValue = networkInfo.isRoaming
            }
        }
        return returnValue
    }

    /**
     * Looks up the no-argument method getMobileDataEnabled by name on the runtime class of the
     * manager, makes it accessible and invokes it on the manager. Any exception, such as the
     * method being absent or inaccessible, yields false rather than null.
     */
    @SuppressLint("SoonBlockedPrivateApi", "DiscouragedPrivateApi")
    override fun getIsMobileDataEnabled(): Boolean? {
        return try {
            // qualifiedName is null for anonymous or local classes, in which case the whole
            // expression returns null.
            connectivityManager::class.qualifiedName?.let { Class.forName(it) }?.run {
                getDeclaredMethod("getMobileDataEnabled")
                    .apply { isAccessible = true }
                    .invoke(connectivityManager) as Boolean?
            }
        } catch (ex: Exception) {
            false
        }
    }

    /**
     * With more than one network, loops over all of them and keeps the last one whose legacy type
     * is TYPE_MOBILE, so the result is null if none is mobile. With one network or none, it takes
     * the info of the active network. The two SDK branches differ only in how that single-network
     * case is read.
     */
    override val activeNetwork: NetworkInfo?
        get() {
            var networkInfo: NetworkInfo? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // allNetworks is read twice, once for the count and once for the loop, so a change
                // between the two reads can make them disagree.
                if (connectivityManager.allNetworks.size > 1) {
                    val network = connectivityManager.allNetworks
                    for (net in network) {
                        val netInfo = connectivityManager.getNetworkInfo(net)
                        if (netInfo != null && netInfo.type == ConnectivityManager.TYPE_MOBILE) {
                            networkInfo = netInfo
                        }
                    }
                } else {
                    networkInfo =
                        connectivityManager.getNetworkInfo(connectivityManager.activeNetwork)
                }
            } else {
                if (connectivityManager.allNetworks.size > 1) {
                    val network = connectivityManager.allNetworks
                    for (net in network) {
                        val netInfo = connectivityManager.getNetworkInfo(net)
                        if (netInfo != null && netInfo.type == ConnectivityManager.TYPE_MOBILE) {
                            networkInfo = netInfo
                        }
                    }
                } else {
                    networkInfo = connectivityManager.activeNetworkInfo
                }
            }

            return networkInfo
        }

    /**
     * Returns a legacy ConnectivityManager type constant, or -1 when there is no active network.
     * Cellular is checked before Wi-Fi, and any other transport is reported as TYPE_WIFI.
     */
    override val netWorkConnectionType: Int
        get() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val nc =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

                // The return inside let leaves the getter, so the -1 below is reached only when
                // the capabilities are null.
                nc?.let {
                    return if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                        ConnectivityManager.TYPE_MOBILE else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                        ConnectivityManager.TYPE_WIFI else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                        ConnectivityManager.TYPE_ETHERNET else ConnectivityManager.TYPE_WIFI
                }
                // No active network
                return -1

            } else {
                val connectivityNetwork =
                    connectivityManager.activeNetworkInfo

                // Legacy types use the same mapping: Wi-Fi, Ethernet and mobile pass through,
                // every other type becomes TYPE_WIFI, and a null NetworkInfo falls through to -1.
                connectivityNetwork?.let {
                    return when (connectivityNetwork.type) {
                        ConnectivityManager.TYPE_WIFI -> ConnectivityManager.TYPE_WIFI
                        ConnectivityManager.TYPE_ETHERNET -> ConnectivityManager.TYPE_ETHERNET
                        ConnectivityManager.TYPE_MOBILE -> ConnectivityManager.TYPE_MOBILE
                        else ->
                            ConnectivityManager.TYPE_WIFI
                    }
                }
            }

            return -1
        }
}
