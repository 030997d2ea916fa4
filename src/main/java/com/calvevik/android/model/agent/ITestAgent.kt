/*
 * Declares the contract for a test agent that runs a schema of runner factories keyed by TestType
 * and receives each runner's IResult events as an IRunner.Listener. It relays lifecycle events for
 * each TestType, and the final TestResults, to its own Listener.
 */
package com.calvevik.android.model.agent

import com.calvevik.android.IRunner
import com.calvevik.android.IRunnerFactory
import com.calvevik.android.TestType
import com.calvevik.android.exception.InvalidTestSchemaException
import com.calvevik.android.model.ErrorCode
import com.calvevik.android.model.agent.runner.properties.ITestProperties
import com.calvevik.android.model.metric.TestResults
import com.calvevik.android.model.metric.result.IResult

interface ITestAgent : IRunner.Listener<IResult> {

    /**
     * Receives the per-test events and the final onAllComplete call, and may be null.
     */
    var listener: Listener?
    var results: TestResults
    var supportsFailOver: Boolean
    /**
     * Receives TestResults to cache, and may be null.
     */
    var continuousTestCacheListener: ContinuousTestCacheListener?
    var terminateOnError: Boolean

    fun initialise()
    /**
     * Declared to throw InvalidTestSchemaException, so Java callers must handle it.
     */
    @Throws(InvalidTestSchemaException::class)
    fun start()
    fun cancel()
    /**
     * Each factory yields the runner for one TestType with ITestProperties and an IResult result.
     */
    fun setSchema(schema: List<IRunnerFactory<TestType, ITestProperties, IResult>>)

    interface Listener {

        fun onInitialised(type: TestType)

        fun onStarted(type: TestType)

        // Both value and progress are reported as Double for the given test.
        fun onProgress(type: TestType, value: Double, progress: Double)

        fun onCancelled(type: TestType)

        fun onComplete(type: TestType, result: IResult?)

        fun onError(type: TestType, result: IResult?, errorCode: ErrorCode?)

        fun onAllComplete(results: TestResults?)
    }

    /**
     * Receives a whole TestResults set for caching.
     */
    interface ContinuousTestCacheListener {

        fun cacheResults(testResults: TestResults)
    }
}
