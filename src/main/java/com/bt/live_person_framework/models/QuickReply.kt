/*
 * Holds an optional label and value and turns them into a MessageOption; reading messageOption
 * throws if either is null.
 */
package com.bt.live_person_framework.models

import com.evdedex.infra.model.MessageOption
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuickReply(
        @Json(name = "label")
        val label: String?,
        @Json(name = "value")
        val value: String?
) {
    val messageOption: MessageOption
        get() = MessageOption(label!!, value!!)
}
