/*
 * Callback contract for interactor events, narrower than IRunner.Listener: progress without a
 * duration, completion and errors with non-null results, and cancellation. NOOP implements every
 * callback as empty, for callers that need a listener but ignore its events. onError's errorCode
 * defaults to null, and NOOP's override inherits that default, since overrides cannot redeclare
 * it.
 */
package com.calvevik.android

import com.calvevik.android.model.ErrorCode
import com.calvevik.android.model.metric.result.IResult

interface InteractorLifecycleListener<R : IResult> {
    object NOOP : InteractorLifecycleListener<IResult> {
        override fun onProgress(
            type: TestType,
            value: Double,
            progress: Double
        ) {
        }

        override fun onError(
            type: TestType,
            result: IResult,
            errorCode: ErrorCode?
        ) {
        }

        override fun onComplete(type: TestType, result: IResult) {
        }

        override fun onCancelled(type: TestType) {
        }
    }

    fun onProgress(type: TestType, value: Double, progress: Double)
    fun onError(
        type: TestType,
        result: R,
        errorCode: ErrorCode? = null
    )

    fun onComplete(type: TestType, result: R)
    fun onCancelled(type: TestType)
}
