/*
 * Description and numeric code handed to listeners when a speed test fails.
 */
package com.bt.wifi_module.samknowsspeedtest

data class SpeedTestError (var description: String = "", var code: Int = 0)
