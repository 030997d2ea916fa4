/*
 * Declares the telephony queries. Operator name, country code and network code each come in a SIM
 * variant and a cellular variant, and a check reports whether a SIM is present. Telephony details
 * and NR status come from suspend calls, and fetchTelephonyInformation needs an
 * IConnectivityStatus. newInstance builds a TelephonyStatus from a TelephonyManager and an
 * ICellNetworkInfo.
 */
package com.calvevik.android.model.state

import android.telephony.TelephonyManager
import com.calvevik.android.model.metric.environment.Telephony
import com.calvevik.android.model.state.impl.TelephonyStatus

interface ITelephonyStatus {

    var cachedNetworkType: Int

    val simOperatorName: String?
    val cellularOperatorName: String?

    val simCountryCode: String?
    val cellularCountryCode: String?

    val simNetworkCode: String?
    val cellularNetworkCode: String?

    fun hasSimCard(): Boolean

    suspend fun fetchTelephonyInformation(connectivityStatus: IConnectivityStatus): Telephony?

    suspend fun isNrConnected(): Boolean

    companion object {
        fun newInstance(
            telephonyManager: TelephonyManager,
            cellNetworkInfo: ICellNetworkInfo,
        ): ITelephonyStatus {
            return TelephonyStatus(
                telephonyManager = telephonyManager,
                cellNetworkInfo = cellNetworkInfo,
            )
        }
    }
}
