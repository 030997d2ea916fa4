/*
 * Keeps test results as entries of a string-keyed HashMap, so properties and per-test-type results
 * sit side by side and the object serializes as one flat map.
 */
package com.calvevik.android.model.metric

import com.calvevik.android.TestType
import com.calvevik.android.model.metric.result.IResult

class TestResultsImpl() : HashMap<String, Any?>(), TestResults {

    constructor(testId: String) : this() {
        this.testId = testId
    }

    override var testId: String?
        get() = get("testId")?.toString()
        set(value) {
            put("testId", value)
        }

    override var uuid: String?
        get() = get("uuid")?.toString()
        set(value) {
            put("uuid", value)
        }

    /**
     * Must be set before it is read: a missing entry is null, and casting null to Boolean throws.
     */
    override var isCached: Boolean
        get() = get("isCached") as Boolean
        set(value) {
            put("isCached", value)
        }

    override fun hasSuccessful(): Boolean {
        // The map also holds non-result values (testId, uuid, isCached), so only IResult entries are checked
        return values.any { it is IResult && it.isSuccess }
    }

    /**
     * Results are looked up by the type's resultKey in the same map as the properties.
     */
    override fun get(testType: TestType): IResult? {
        return get(testType.resultKey) as IResult?
    }

    override fun set(testType: TestType, result: IResult?) {
        put(testType.resultKey, result)
    }
}
