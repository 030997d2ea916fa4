/*
 * Single callback reporting the outcome of a stop attempt as a boolean flag.
 */
package com.bt.wifi_module.awsspeedtest

interface AWSStopHubSpeedTestListener {
    fun onStopHubSpeedTest(isStopped: Boolean)
}
