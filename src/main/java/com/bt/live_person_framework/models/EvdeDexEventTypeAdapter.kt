/*
 * Supplies Moshi's write direction for EvdeDexEventType, turning each constant into a camel-case
 * string, e.g. SDK_CONNECTION_CLOSED becomes sdkConnectionClosed; no reading direction is defined
 * here.
 */
package com.bt.live_person_framework.models

import com.squareup.moshi.ToJson

internal object EvdeDexEventTypeAdapter {
    @ToJson
    fun toJson(type: EvdeDexEventType): String {
        when (type) {
            EvdeDexEventType.SDK_TOKEN_EXPIRED -> return "sdkTokenExpired"
            EvdeDexEventType.SDK_ERROR -> return "sdkError"
            EvdeDexEventType.SDK_ON_CONNECTION_CHANGED -> return "sdkOnConnectionChanged"
            EvdeDexEventType.SDK_CONNECTION_CLOSED -> return "sdkConnectionClosed"
        }
    }
}
