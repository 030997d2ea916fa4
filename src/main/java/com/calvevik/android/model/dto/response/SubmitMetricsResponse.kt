package com.calvevik.android.model.dto.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The ingestion server's answer: the id it gave the submitted test.
 */
data class SubmitMetricsResponse(
    @Expose @SerializedName("testId")
    val testId: String?
)
