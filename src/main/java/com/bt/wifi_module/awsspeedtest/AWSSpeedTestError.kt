/*
 * Describes a speed test failure as text plus a numeric code, defaulting to empty and zero.
 */
package com.bt.wifi_module.awsspeedtest

data class AWSSpeedTestError(
    var description: String = "",
    var code: Int = 0
)
