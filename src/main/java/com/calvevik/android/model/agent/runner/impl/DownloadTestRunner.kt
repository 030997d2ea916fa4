/*
 * Runs a download speed test through the native interactor and passes its events on to the
 * runner's listener. execute reads the target from the descriptor and the connection settings from
 * properties. executeDownloadTest checks them, reports initialised and started from a background
 * coroutine, then calls the interactor with this runner as the callback.
 */
package com.calvevik.android.model.agent.runner.impl

import com.calvevik.android.DOWNLOAD
import com.calvevik.android.TestType
import com.calvevik.android.model.ErrorCode
import com.calvevik.android.model.TestTarget
import com.calvevik.android.model.agent.runner.HttpNativeRunner
import com.calvevik.android.model.agent.runner.properties.impl.HttpTestProperties
import com.calvevik.android.model.domain.HttpResult
import com.calvevik.android.model.interactor.IHttpNativeInteractor
import com.calvevik.android.model.runner.TestDescriptor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DownloadTestRunner(
    private val nativeInteractor: IHttpNativeInteractor,
    override val descriptor: TestDescriptor<DOWNLOAD, HttpResult>,
    override val properties: HttpTestProperties): HttpNativeRunner<DOWNLOAD, HttpTestProperties, HttpResult> {

    /**
     * Launches the download test on a single-thread executor after the initial and inter-test delays.
     */
    private fun executeDownloadTest(target: TestTarget?, host: String?, port: String?, duration: String?, numConcurrentConnections: Int?, updateIntervalSecs: Float?) {

        // Host is the only value not checked here, and a null host reaches the interactor as the
        // text "null". A failed check throws on the caller's thread before any coroutine starts.
        if(target == null || port == null || duration == null || numConcurrentConnections == null || updateIntervalSecs == null) {
            throw IllegalArgumentException("All arguments need to be provided to execute the download test.")
        }

        // The coroutine runs on a new single-thread executor, so the caller returns at once while
        // the delays and the initialised and started calls happen on that thread.
        Executors.newSingleThreadExecutor().also { GlobalScope.launch(it.asCoroutineDispatcher()) {

            // toMillis on MILLISECONDS returns its input unchanged, so this pauses 500 ms, and
            // interTestDelay below is also read as milliseconds.
            delay(TimeUnit.MILLISECONDS.toMillis(500))
            listener?.onInitialised(DOWNLOAD)

            delay(TimeUnit.MILLISECONDS.toMillis(descriptor.interTestDelay))
            listener?.onStarted(DOWNLOAD)

            // Passing this runner as the callback is how the overrides below receive the
            // interactor's results.
            nativeInteractor.executeDownloadSpeedTest(target, host ?: "null", port, duration,numConcurrentConnections,updateIntervalSecs,this@DownloadTestRunner)
        }
        }
    }

    override fun cancel() {
        nativeInteractor.terminateTest()
    }

    override fun execute() {
        val target = descriptor.target
        val host_value = properties.host
        val port_value = properties.port
        val duration_value = properties.duration
        val numConcurrentConnections_value = properties.numConcurrentConnections
        val updateInterval_value = properties.updateInterval

        executeDownloadTest(target,host_value,port_value,duration_value,numConcurrentConnections_value,updateInterval_value)
    }

    /**
     * Each callback goes to listener when one is set and is dropped when listener is null.
     */
    override fun onComplete(type: TestType, result: HttpResult) {
        listener?.onComplete(type, result)
    }

    override fun onError(type: TestType, result: HttpResult,errorCode:ErrorCode?) {
        listener?.onError(type, result, errorCode)
    }

    override fun onProgress(type: TestType, value: Double, progress: Double) {
        listener?.onProgress(type, value,progress,properties.duration.toDouble() * 1000.0)
    }

    override fun onCancelled(type: TestType) {
        listener?.onCancelled(type)
    }
}
