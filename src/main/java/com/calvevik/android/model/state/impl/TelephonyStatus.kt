/*
 * Reads SIM and serving-network identity from a TelephonyManager and assembles it, together with a
 * cellular technology label and cell info, into a Telephony record. Every identity getter returns
 * null unless the SIM state is ready. The code getters split the operator string into a
 * three-character country code and the remainder as network code. fetchTelephonyInformation first
 * awaits isNrConnected, which registers a one-shot service state listener on the main dispatcher;
 * that flag picks the technology label and is handed to the cell info lookup. The listener also
 * writes cachedNetworkType as a side effect.
 */
package com.calvevik.android.model.state.impl

import android.telephony.PhoneStateListener
import android.os.Build
import android.telephony.NetworkRegistrationInfo
import android.telephony.ServiceState
import android.telephony.TelephonyManager
import com.calvevik.android.model.metric.environment.Telephony
import com.calvevik.android.model.state.CellularNetworkInfo
import com.calvevik.android.model.state.ICellNetworkInfo
import com.calvevik.android.model.state.IConnectivityStatus
import com.calvevik.android.model.state.ITelephonyStatus
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class TelephonyStatus internal constructor(
    private val telephonyManager: TelephonyManager,
    private val cellNetworkInfo: ICellNetworkInfo,
) : ITelephonyStatus {
    /**
     * Stays 0 until a service state callback in isNrConnected has run, then holds the value from
     * the last such callback.
     */
    override var cachedNetworkType: Int = 0

    override fun hasSimCard(): Boolean {
        // Only SIM_STATE_READY counts; absent, locked or any other state gives false, which makes
        // every getter below return null.
        return telephonyManager.simState == TelephonyManager.SIM_STATE_READY
    }

    override val simCountryCode: String? get() {
        if (!hasSimCard()) {
            return null
        }

        val simOperator = telephonyManager.simOperator

        if (simOperator.isEmpty()) {
            return null
        }

        // Example: an operator string "12345" gives "123" here and "45" from simNetworkCode.
        return simOperator.substring(0, 3)
    }

    override val simNetworkCode: String? get() {
        if (!hasSimCard()) {
            return null
        }

        val simOperator = telephonyManager.simOperator

        if (simOperator.isEmpty()) {
            return null
        }

        // Takes everything after the first three characters, so a network code of any length comes
        // through whole.
        return simOperator.substring(3)
    }

    override val simOperatorName: String? get() {
        if (!hasSimCard()) {
            return null
        }

        return telephonyManager.simOperatorName
    }

    override val cellularCountryCode: String? get() {
        if (!hasSimCard()) {
            return null
        }

        val networkOperator = telephonyManager.networkOperator

        if (networkOperator.isEmpty()) {
            return null
        }

        return networkOperator.substring(0, 3)
    }

    override val cellularNetworkCode: String? get() {
        if (!hasSimCard()) {
            return null
        }

        val networkOperator = telephonyManager.networkOperator

        if (networkOperator.isEmpty()) {
            return null
        }

        return networkOperator.substring(3)
    }

    override val cellularOperatorName: String? get() {
        if (!hasSimCard()) {
            return null
        }

        return telephonyManager.networkOperatorName
    }


    /**
     * Check if the device has NR "connected" state based on a serviceState
     */
    /**
     * The data network type the service state reports, or NETWORK_TYPE_UNKNOWN where it has none.
     */
    private fun networkType(serviceState: ServiceState): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Uses the access technology of the first packet-switched registration entry; with no
            // such entry, or below API R, the result is NETWORK_TYPE_UNKNOWN.
            serviceState.networkRegistrationInfoList
                .firstOrNull { it.domain == NetworkRegistrationInfo.DOMAIN_PS }
                ?.accessNetworkTechnology ?: TelephonyManager.NETWORK_TYPE_UNKNOWN
        } else {
            TelephonyManager.NETWORK_TYPE_UNKNOWN
        }

    /**
     * Detects NR by searching the service state's string form for NR_CONNECTED rather than reading
     * a typed field.
     */
    private fun ServiceState.isNrAvailable(): Boolean =
        toString().contains(NR_CONNECTED)

    override suspend fun isNrConnected(): Boolean {
        if (!hasSimCard()) {
            return false
        }
        // The listener is created on the main thread so it has a looper to deliver its callback
        // on.
        return withContext(Dispatchers.Main) {
            val job = suspendCancellableCoroutine<Boolean> { cont ->
                telephonyManager.listen(object : PhoneStateListener() {
                    override fun onServiceStateChanged(serviceState: ServiceState) {
                        // Unregistering on the first callback makes the listener one-shot, so each
                        // call to isNrConnected sees a single service state.
                        telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE)
                        val isNr = serviceState.isNrAvailable()
                        cachedNetworkType = networkType(serviceState)
                        // If the caller was cancelled first, isActive is false and the result is
                        // dropped; the catch covers a resume that races with that cancellation.
                        try {
                            if (cont.isActive) cont.resume(isNr)
                        } catch (_: IllegalStateException) {
                            // this is the case when the listener resumes a coroutine after it should be cancelled
                        }
                        cont.cancel()
                    }
                }, PhoneStateListener.LISTEN_SERVICE_STATE)
            }
            job
        }
    }

    override suspend fun fetchTelephonyInformation(connectivityStatus: IConnectivityStatus): Telephony {
        // The NR state is queried on demand through a one-shot service state listener.
        val isNrConnected = isNrConnected()

        // A connected NR state overrides whatever technology connectivityStatus would report,
        // labelling it "5g".
        val technology = when (isNrConnected) {
            true -> "5g"
            false -> connectivityStatus.getCellularTechnology(this)
        }

        // The cell info lookup receives the same NR flag used for the technology label.
        val cellularNetworkInfo: CellularNetworkInfo? = cellNetworkInfo.getInfo(isNrConnected)

        // Each identity field is read through its getter here, so each one checks the SIM state
        // again.
        return Telephony(
            connectionType = connectivityStatus.connectionType,
            cellularTechnology = technology,
            simCountryCode = simCountryCode,
            simNetworkCode = simNetworkCode,
            simOperatorName = simOperatorName,
            cellularCountryCode = cellularCountryCode,
            cellularNetworkCode = cellularNetworkCode,
            cellularOperatorName = cellularOperatorName,
            cellularNetworkInfo = cellularNetworkInfo
        )
    }

    companion object {
        /**
         * Substring matched against ServiceState.toString() by isNrAvailable.
         */
        const val NR_CONNECTED = "nrState=CONNECTED"
    }
}
