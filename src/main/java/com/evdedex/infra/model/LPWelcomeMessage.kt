package com.evdedex.infra.model

/** The first message the conversation shows, with its quick replies. */
class LPWelcomeMessage(val welcomeMessage: String?) {
    enum class MessageFrequency { FIRST_TIME_CONVERSATION, EVERY_CONVERSATION }

    var messageFrequency = MessageFrequency.FIRST_TIME_CONVERSATION
    var messageOptions: List<MessageOption> = emptyList()
    var numberOfItemsPerRow = 8
}
