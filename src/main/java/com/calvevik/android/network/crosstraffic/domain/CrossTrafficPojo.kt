/*
 * Holds one sample: rx and tx rates in bytes per second for this app, other apps and all apps,
 * plus the threshold flag.
 */
package com.calvevik.android.network.crosstraffic.domain

data class CrossTrafficPojo (
    var rxBytesPerSecThisApp: Long,
    var txBytesPerSecThisApp: Long,
    var rxBytesPerSecOtherApps: Long,
    var txBytesPerSecOtherApps: Long,
    var rxBytesPerSecAllApps: Long,
    var txBytesPerSecAllApps: Long,
    var isAboveThreshold: Boolean
)
{
    companion object {
        /**
         * Builds an all-zero sample with the flag false.
         */
        fun factory() =
            CrossTrafficPojo (
                0,
                0,
                0,
                0,
                0,
                0,
                false)
    }
}
