/*
 * Holds an event type plus optional details text, empty when omitted.
 */
package com.bt.live_person_framework.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EvdeDexEvent(
    val type: EvdeDexEventType,
    val details: String = ""
)
