/*
 * Runs the schema in repeated cycles. Each onComplete or onError appends the result and calls
 * execute, which polls the next runner until the schema is empty. It then submits the results on
 * an IO coroutine and notifies onAllComplete. Finally loop waits interCycleDelay, rebuilds the
 * schema and starts again while isRunning holds. When a cache listener is set, results sit in
 * cacheMap during submission and go to cacheResults if the submit returns no testId.
 */
package com.calvevik.android.model.agent.impl

import com.calvevik.android.SKSdk
import com.calvevik.android.TestType
import com.calvevik.android.model.ErrorCode
import com.calvevik.android.model.agent.BaseTestAgent
import com.calvevik.android.model.agent.ITestAgent
import com.calvevik.android.model.metric.TestResults
import com.calvevik.android.model.metric.result.IResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.concurrent.TimeUnit

class ContinuousTestAgent constructor(
        @JvmField val skSdk: SKSdk,
        @JvmField val interTestDelay: Long = 5000,
        @JvmField val interCycleDelay: Long = 10000,
        @JvmField val dataTag: String? = null,
        @JvmField val testMode: String? = null,
        cacheListener: ITestAgent.ContinuousTestCacheListener
) : BaseTestAgent(skSdk, false, false, cacheListener) {

    override fun determineInterTestDelay(testType: TestType): Long {

        var delay = interTestDelay

        // Until any test has completed, the first test type in the schema waits a fixed 5000 ms.
        // For example, with interTestDelay 2000 it waits 5000, and later tests wait 2000.
        if (schemaDescriptor.first().testType == testType && continuousCounter == 0) {
            delay = 5000
        }

        return delay
    }

    override fun execute() {

        // Without this guard, callbacks that arrive after running stops would start further tests.
        if (!isRunning) {
            return
        }

        if (schema.isEmpty()) {

            if (this.continuousTestCacheListener != null) {
                // Holds the results while the asynchronous submission is in flight.
                this.cacheMap.add(results)
            }

            subscriptions?.dispose()
            submitMetrics()

            return
        }

        // pollFirst removes the head, so each runner runs once per cycle.
        currentTest = schema.pollFirst()
        crossTrafficReport.clear()
        currentTest?.execute()
    }

    suspend fun loop() {

        // toMillis on MILLISECONDS returns its input, so the wait is interCycleDelay milliseconds.
        delay(TimeUnit.MILLISECONDS.toMillis(interCycleDelay))

        if (isRunning) {
            prepareSchema()
            execute()
        }
    }

    override fun onCancelled(type: TestType) {
        listener?.onCancelled(type)
    }

    override fun onComplete(type: TestType, result: IResult?) {

        appendResult(type, result)
        listener?.onComplete(type, result)
        // Only completions advance the counter, and errors leave it unchanged.
        continuousCounter++
        execute()
    }

    override fun onError(type: TestType, result: IResult?, errorCode: ErrorCode?) {

        // Errors are recorded and the cycle moves on without notifying the listener.
        appendResult(type, result)
        execute()
    }

    override fun submitMetrics() {

        GlobalScope.launch(Dispatchers.IO) {
            val testResults: TestResults = skSdk.cacheManager.submit(results, dataTag, testMode)

            if (this@ContinuousTestAgent.continuousTestCacheListener != null) {
                // A null testId leads to caching the results through the listener before they are
                // removed from cacheMap.
                if (testResults.testId == null) {
                    this@ContinuousTestAgent.continuousTestCacheListener?.cacheResults(this@ContinuousTestAgent.results)
                    this@ContinuousTestAgent.cacheMap.remove(this@ContinuousTestAgent.results)
                } else {
                    this@ContinuousTestAgent.cacheMap.remove(this@ContinuousTestAgent.results)
                }
            }

            this@ContinuousTestAgent.listener?.onAllComplete(testResults)
            // Runs inside the coroutine, so the next cycle starts after the delay on the IO
            // dispatcher.
            loop()
        }
    }
}
