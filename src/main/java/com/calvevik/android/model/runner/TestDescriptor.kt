/*
 * Bundles the settings for one test run: the listener that receives results of type R, the target
 * (internet by default), the test type and a mutable inter-test delay defaulting to 5000.
 */
package com.calvevik.android.model.runner

import com.calvevik.android.IRunner
import com.calvevik.android.TestType
import com.calvevik.android.model.TestTarget
import com.calvevik.android.model.metric.result.IResult
import java.io.Serializable

class TestDescriptor<T : TestType, R : IResult>(
    listener: IRunner.Listener<R>,
    val target: TestTarget = TestTarget.INTERNET,
    val type: T,
    var interTestDelay: Long = 5000,
) : Serializable {
    val listener: IRunner.Listener<R> = listener
}
