/*
 * One direction's outcome, holding a success flag, speed in two units and a display string with
 * its unit.
 */
package com.bt.wifi_module.awsspeedtest

data class AWSSpeedTestResult(
    var isOutComeSuccess: Boolean = false,
    var speedMBPS: Double = 0.0,
    var speedGBPS: Double = 0.0,
    var speedMBPSWithUnit: String = ""
)
