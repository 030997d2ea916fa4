/*
 * Mutable outcome of a best-host lookup: success flag, host URL, or error.
 */
package com.bt.wifi_module.samknowsspeedtest

data class BestHostCallResult (
    var isSuccess: Boolean = false,
    var url:String? = null,
    var error:SpeedTestError? = null,
)
