/*
 * Holds optional page, entry point and engagement attribute data; any field may be null.
 */
package com.bt.live_person_framework.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MonitoringInfoParams(
        val pageId: String?,
        val entryPoints: List<String>?,
        val engagementAttributes: List<Map<String, Any>>?
)
