package com.calvevik.android.model.metric.result

import com.calvevik.android.model.metric.TestEnvironment
import java.io.Serializable

/**
 * One test's result. The agent fills the intermediates and environment; the cache stores results
 * serialised, so every result is Serializable.
 */
interface IResult : Serializable {
    var intermediates: Map<Int, Int>?
    var environment: TestEnvironment?
    val usage: Long
    val isSuccess: Boolean
}
