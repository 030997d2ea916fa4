/*
 * Conversation history display settings: a day limit plus two SDK enum settings.
 */
package com.bt.live_person_framework.models

import com.evdedex.infra.LPConversationHistoryMaxDaysDateType
import com.evdedex.infra.LPConversationsHistoryStateToDisplay
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds ConversationHistoryJsonAdapter from this; all three properties are
 * non-null, so all three keys are required.
 */
@JsonClass(generateAdapter = true)
data class ConversationHistory(
    val historyConversationsMaxDays: Int,
    val conversationsHistoryStateToDisplay: LPConversationsHistoryStateToDisplay,
    val conversationHistoryMaxDaysDateType: LPConversationHistoryMaxDaysDateType
)
