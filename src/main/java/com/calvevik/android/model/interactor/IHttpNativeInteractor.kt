/*
 * Declares the entry points for native HTTP speed tests. Callers start a download or upload test
 * against a TestTarget and pass a listener that receives HttpResult values. A running test can be
 * stopped with terminateTest. The remaining methods take log text or an HttpTestResultCppStruct,
 * and carry progress, completion and log messages back from the C++ side.
 */
package com.calvevik.android.model.interactor

import com.calvevik.android.InteractorLifecycleListener
import com.calvevik.android.model.TestTarget
import com.calvevik.android.model.domain.HttpResult
import com.calvevik.android.model.interactor.jni.HttpTestResultCppStruct

interface IHttpNativeInteractor {
    /**
     * Port and duration are passed as strings, and the connection count defaults to 3 unless
     * given.
     */
    fun executeDownloadSpeedTest(
        target: TestTarget,
        host: String, port: String, duration: String,
        numConcurrentConnections: Int = 3,
        updateIntervalSecs: Float,
        listener: InteractorLifecycleListener<HttpResult>
    )

    fun executeUploadSpeedTest(
        target: TestTarget,
        host: String, port: String, duration: String,
        numConcurrentConnections: Int = 3,
        updateIntervalSecs: Float,
        listener: InteractorLifecycleListener<HttpResult>
    )

    fun terminateTest()

    fun logFromCppSide(msgFromCpp: String)

    fun downloadTestComplete(httpTestResultCppStruct: HttpTestResultCppStruct)

    fun downloadTestProgress(httpTestResultCppStruct: HttpTestResultCppStruct)

    fun uploadTestComplete(httpTestResultCppStruct: HttpTestResultCppStruct)

    fun uploadTestProgress(httpTestResultCppStruct: HttpTestResultCppStruct)
}
