package com.calvevik.android.model.state

import com.calvevik.android.model.metric.environment.Network
import com.calvevik.android.model.metric.environment.Telephony

/**
 * Adds suspending getters that callers can await instead of the blocking ones.
 */
interface IInternalNetworkState : INetworkState {
    // Suspending counterparts of the network and telephony getters in INetworkState.
    suspend fun fetchNetworkInformation(): Network
    suspend fun fetchTelephonyInformation(): Telephony?
}
