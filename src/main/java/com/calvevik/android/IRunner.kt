/*
 * Contract for a test runner: execute starts it, cancel stops it, and events go to a Listener.
 * Default getters read type, target and listener from the descriptor, so an implementation
 * supplies only the descriptor and properties. Listener reports start, initialisation, progress,
 * completion, cancellation and errors, with nullable results on completion and error.
 */
package com.calvevik.android

import com.calvevik.android.model.ErrorCode
import com.calvevik.android.model.TestTarget
import com.calvevik.android.model.agent.runner.properties.ITestProperties
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.android.model.runner.TestDescriptor

interface IRunner<TYPE : TestType, PROPS : ITestProperties, RESULT : IResult> {
    val testType: TYPE
        get() = descriptor.type
    val properties: PROPS
    val testTarget: TestTarget
        get() = descriptor.target
    val listener: Listener<RESULT>
        get() = descriptor.listener
    val descriptor: TestDescriptor<TYPE, RESULT>

    fun cancel()
    fun execute()

    companion object {
        // The literal string "null", not a null reference.
        const val NULL_HOST = "null"
    }

    interface Listener<R : IResult> {
        fun onStarted(type: TestType)
        fun onInitialised(type: TestType)
        fun onProgress(type: TestType, value: Double, progress: Double, duration: Double)
        fun onComplete(type: TestType, result: R?)
        fun onCancelled(type: TestType)
        fun onError(
            type: TestType,
            result: R?,
            errorCode: ErrorCode?
        )
    }
}
