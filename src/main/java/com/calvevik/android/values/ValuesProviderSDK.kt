/*
 * Supplies fixed configuration values for the values-provider contract: a percentile, report and
 * ping intervals, a network timeout and a concurrent connection count, each in the unit its name
 * gives.
 */
package com.calvevik.android.values

object ValuesProviderSDK : IValuesProviderContract.IValuesProviderSDK {
    override fun percentile(): Int = 99

    override fun reportUpdateIntervalSecs(): Float = 0.5f

    override fun pingIntervalMicroSec(): Int = 50000

    override fun networkTimeoutMilliSec(): Long {
        return 30000L
    }

    override fun numConcurrentConnections(): Int {
        return 3
    }
}
