/*
 * Runs a queue of network tests one after another and submits the collected results when the queue
 * empties or the run stops. Each pass through execute takes the next test from the head of schema
 * and starts it. That test's onComplete or onError callback then records its result and calls
 * execute again, which keeps the chain going. Submission sends the results with dataTag, notifies
 * the listener, and then removes the location observer.
 */
package com.calvevik.android.model.agent.impl

import android.Manifest
import com.calvevik.android.IRunner
import com.calvevik.android.SKSdk
import com.calvevik.android.TestType
import com.calvevik.android.extensions.checkPermissionStatus
import com.calvevik.android.model.ErrorCode
import com.calvevik.android.model.agent.BaseTestAgent
import com.calvevik.android.model.agent.runner.properties.ITestProperties
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.android.network.IRadioTrigger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TestAgent(
    private val skSdk: SKSdk,
    private val interTestDelay: Long = 1250L,
    private val dataTag: String? = null,
    override var terminateOnError: Boolean = true,
    override var supportsFailOver: Boolean = false
): BaseTestAgent(
    skSdk,
    terminateOnError,
    supportsFailOver
) {
    private val radioTrigger: IRadioTrigger = skSdk.radioTrigger

    /**
     * Returns at once unless isRunning is true. When the queue is empty, the run is marked stopped
     * and its subscriptions are disposed before results are submitted.
     */
    private fun runTest() {
        if (!isRunning) {
            return
        }
        if (schema.isEmpty()) {
            isRunning = false
            // stop the observers
            subscriptions?.dispose()
            submitMetrics()
        } else {
            currentTest = schema.pollFirst() as IRunner<TestType, ITestProperties, IResult>
            // With failover support a test starts even when the network reports no connection;
            // otherwise the test just polled is reported as cancelled.
            if (supportsFailOver || skSdk.networkState.isConnected()) {
                crossTrafficReport.clear()
                currentTest?.execute()
            } else {
                cancel()
                currentTest?.testType?.let { onCancelled(it) }
                return
            }
        }
    }

    /**
     * Every test type gets the same delay, 1250 ms unless the constructor supplies another value.
     */
    override fun determineInterTestDelay(testType: TestType): Long {
        return interTestDelay
    }

    /**
     * The radio poke is skipped when no tests are left, so the last pass only ends the run and
     * submits.
     */
    override fun execute() {
        CoroutineScope(Dispatchers.IO).launch {
            if (schema.isNotEmpty()) {
                // try and make sure radio is awake
                radioTrigger.poke()
            }
            runTest()
        }
    }

    override fun onCancelled(type: TestType) {
        listener?.onCancelled(type)
        interruptedSequence = true
        submitMetrics()
    }

    /**
     * Losing connectivity after a test still records its result, but the test is reported as an
     * error with a null code and the run ends instead of moving on.
     */
    override fun onComplete(type: TestType, result: IResult?) {
        if (!skSdk.networkState.isConnected()) {
            appendResult(type, result)
            listener?.onError(type, result, null)
            submitMetrics()
        } else {
            appendResult(type, result)
            listener?.onComplete(type, result)
            execute()
        }
    }

    /**
     * With terminateOnError false the sequence continues past the failure.
     */
    override fun onError(type: TestType, result: IResult?, errorCode: ErrorCode?) {
        appendResult(type, result)
        listener?.onError(type, result, errorCode)
        if (terminateOnError) {
            interruptedSequence = true
            submitMetrics()
        } else {
            execute()
        }
    }

    override fun submitMetrics() {
        GlobalScope.launch(Dispatchers.IO) {
            // 1. submit the results
            val submitResult = skSdk.cacheManager.submit(results, dataTag, null)

            // 2. signal client complete
            listener?.onAllComplete(submitResult)

            // Observer removal runs on Main, and only after submission and the listener notice
            // have finished.
            withContext(Dispatchers.Main) {
                // 3. stop observing data if we still are, and we have permission
                if (skSdk.context.checkPermissionStatus(Manifest.permission.ACCESS_FINE_LOCATION) || skSdk.context.checkPermissionStatus(
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    locationDelegate?.removeObserver(locationObserver)
                }
            }
        }

    }
}
