/*
 * Bundles a Metrics payload, sent under the JSON key "data", with version, agent, panel and
 * anonymisation fields.
 */
package com.calvevik.android.model.dto.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.calvevik.android.model.metric.Metrics

/**
 * Only source has a default, so callers may omit it and it stays null.
 */
data class SubmitMetricsRequest(
    @Expose @SerializedName("version")
    val version: Int?,

    @Expose @SerializedName("agentId")
    val agentId: String?,

    @Expose @SerializedName("panelId")
    val panelId: Int?,

    @Expose @SerializedName("anonymised")
    val anonymised: Boolean?,

    @Expose @SerializedName("source")
    val source: String? = null,

    @Expose @SerializedName("data")
    val data: Metrics?
)
