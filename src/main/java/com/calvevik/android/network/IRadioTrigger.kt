/*
 * Abstraction for waking the radio, whose factory builds a RadioTrigger with its default download
 * service.
 */
package com.calvevik.android.network

import com.calvevik.android.model.state.IConnectivityStatus

interface IRadioTrigger {
    suspend fun poke()

    companion object {
        fun newInstance(connectivityStatus: IConnectivityStatus): IRadioTrigger =  RadioTrigger(connectivityStatus = connectivityStatus)
    }
}
