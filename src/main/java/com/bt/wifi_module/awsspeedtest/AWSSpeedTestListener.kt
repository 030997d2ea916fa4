package com.bt.wifi_module.awsspeedtest

interface AWSSpeedTestListener {
    /**
     * The payload is a progress percentage or the complete result.
     */
    fun onSpeedTestInProgress(resultType: ResultType, data: Any)
    fun onSpeedTestComplete(resultType: ResultType, data: Any)
    /**
     * Unlike the other two callbacks, errors always carry a non-null typed payload.
     */
    fun onSpeedTestError(resultType: ResultType, data: AWSSpeedTestError)
}
