/*
 * Moshi reads an integer JSON value into LPConversationHistoryMaxDaysDateType through this
 * object's annotated fromJson.
 */
package com.bt.live_person_framework.models

import com.evdedex.infra.LPConversationHistoryMaxDaysDateType
import com.squareup.moshi.FromJson

object LPConversationHistoryMaxDaysDateTypeAdapter {
    @FromJson
    fun fromJson(type: Int) = when (type) {
        0 -> LPConversationHistoryMaxDaysDateType.endConversationDate
        else -> LPConversationHistoryMaxDaysDateType.startConversationDate
    }
}
