/*
 * Two environment choices, PROD and DEV, for the speed test.
 */
package com.bt.wifi_module.awsspeedtest

public enum class SpeedtestEnv {
    PROD,
    DEV
}
