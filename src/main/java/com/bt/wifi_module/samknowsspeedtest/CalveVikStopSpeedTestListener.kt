package com.bt.wifi_module.samknowsspeedtest

/**
 * CalveVikManager always passes true, even when no agent existed to cancel.
 */
public interface CalveVikStopSpeedTestListener {
        fun onStopClientSpeedTest(isStopped: Boolean)
}
