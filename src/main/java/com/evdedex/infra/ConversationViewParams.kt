package com.evdedex.infra

import com.evdedex.infra.model.LPWelcomeMessage

/** How the conversation screen opens: welcome message, history shown, engagement it belongs to. */
class ConversationViewParams {
    var lpWelcomeMessage: LPWelcomeMessage? = null
    var historyConversationsStateToDisplay: LPConversationsHistoryStateToDisplay? = LPConversationsHistoryStateToDisplay.ALL
    var historyConversationMaxDaysType: LPConversationHistoryMaxDaysDateType? = LPConversationHistoryMaxDaysDateType.startConversationDate
    var campaignInfo: CampaignInfo? = null
}
