/*
 * Declares the connectivity queries: connection type, active network info, connected checks per
 * transport, and roaming and mobile-data flags. The cellular technology label needs an
 * ITelephonyStatus passed in. newInstance wraps a ConnectivityManager in ConnectivityStatus.
 */
package com.calvevik.android.model.state

import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.calvevik.android.model.state.impl.ConnectivityStatus

interface IConnectivityStatus {

    val connectionType: String?

    val netWorkConnectionType: Int

    val activeNetwork: NetworkInfo?

    fun getCellularTechnology(
        telephonyStatus: ITelephonyStatus,
    ): String

    fun isConnected(): Boolean

    fun isConnectedWifi(): Boolean

    fun isConnectedMobile(): Boolean

    fun isConnectedEthernet(): Boolean

    fun getIsRoaming(): Boolean?

    fun getIsMobileDataEnabled(): Boolean?

    companion object {
        fun newInstance(connectivityManager: ConnectivityManager): IConnectivityStatus {
            return ConnectivityStatus(
                connectivityManager = connectivityManager,
            )
        }

        // Network class labels, with an extra label for the no-SIM case.
        const val NETWORK_CLASS_2G = "2g"
        const val NETWORK_CLASS_3G = "3g"
        const val NETWORK_CLASS_4G = "4g"
        const val NETWORK_CLASS_5G = "5g"
        const val NETWORK_CLASS_SIMLESS = "simless"

        // NR subtype number and its two subtype names, NR and NRNSA, which are kept distinct.
        const val NR_SUBTYPE = 20
        const val NR_SUBTYPE_NAME = "NR"
        const val NR_NSA_SUBTYPE_NAME = "NRNSA"
    }
}
