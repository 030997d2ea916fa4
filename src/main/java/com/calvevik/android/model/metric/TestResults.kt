package com.calvevik.android.model.metric

import com.calvevik.android.TestType
import com.calvevik.android.model.metric.result.IResult

/**
 * Represents metric results for each executed test type
 */
interface TestResults {

    var testId: String?

    var uuid: String?

    operator fun set(testType: TestType, result: IResult?)
    /**
     * Returns null when no result is stored for that test type.
     */
    fun get(testType: TestType): IResult?

    var isCached: Boolean
    fun hasSuccessful(): Boolean
}
