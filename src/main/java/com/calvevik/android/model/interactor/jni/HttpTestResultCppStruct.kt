package com.calvevik.android.model.interactor.jni

/**
 * HTTP test result as passed over from native code.
 */
data class HttpTestResultCppStruct(
    val success: Boolean,
    val cancelled: Boolean,
    val progress: Double,
    val hostname: String,
    val hostAddress: String,
    val type: Int,
    val threadCount: Int,
    val duration: Double,
    val warmupDuration: Double,
    val warmupBytes: Long,
    val testBytes: Long,
    val throughput: Double
)
