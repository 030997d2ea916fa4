/*
 * Mutable success flag with an optional SpeedTestError describing a call's outcome.
 */
package com.bt.wifi_module.samknowsspeedtest

data class MethodCallResult (
    var isSuccess: Boolean = false,
    val error:SpeedTestError? = null,
)
