/*
 * Groups the contracts for configuration value providers; the SDK tuning interface is the only one
 * declared here.
 */
package com.calvevik.android.values

interface IValuesProviderContract {

    /**
     * The SDK's tuning values.
     */
    interface IValuesProviderSDK {
        fun percentile(): Int
        fun reportUpdateIntervalSecs(): Float
        fun pingIntervalMicroSec(): Int
        fun networkTimeoutMilliSec(): Long
        fun numConcurrentConnections(): Int
    }
}
