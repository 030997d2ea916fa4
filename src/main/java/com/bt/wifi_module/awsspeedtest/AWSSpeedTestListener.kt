package com.bt.wifi_module.awsspeedtest

interface AWSSpeedTestListener {
    /**
     * The payload is Any? and may be null, so receivers check its type before use.
     */
    fun onSpeedTestInProgress(resultType: ResultType, data: Any?)
    fun onSpeedTestComplete(resultType: ResultType, data: Any?)
    /**
     * Unlike the other two callbacks, errors always carry a non-null typed payload.
     */
    fun onSpeedTestError(resultType: ResultType, data: AWSSpeedTestError)
}
