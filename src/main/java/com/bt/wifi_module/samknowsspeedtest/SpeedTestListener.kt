/*
 * Callbacks for one speed test: progress with the raw rate, a final speed, or an error.
 */
package com.bt.wifi_module.samknowsspeedtest

interface SpeedTestListener {
        fun onSpeedTestComplete(speed: Double)
        fun onSpeedTestError(errorObject: SpeedTestError)
        fun onSpeedTestInProgress(speed: Double, progress: Double)
}
