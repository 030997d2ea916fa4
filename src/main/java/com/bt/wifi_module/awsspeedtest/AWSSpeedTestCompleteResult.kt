/*
 * Mutable summary of a finished speed test, holding the hub mode, combined and non-speed figures
 * for each direction, a result per direction, error details and a success flag. Numbers start at
 * zero and flags at false.
 */
package com.bt.wifi_module.awsspeedtest

data class AWSSpeedTestCompleteResult(
    var errorCode: Int = 0,
    var hubOperationalMode: String = "",
    var throughputCombinedUpstreamSpeed: Int = 0,
    var hubUpstreamNonspeed: Int = 0,
    var throughputCombinedDownstreamSpeed: Int = 0,
    var errorMessage: String? = "",
    var customerAtHome: Boolean = false,
    var upResult: AWSSpeedTestResult = AWSSpeedTestResult(),
    var downResult: AWSSpeedTestResult = AWSSpeedTestResult(),
    var hubDownstreamNonspeed: Int = 0,
    var isSuccess: Boolean = false
)
