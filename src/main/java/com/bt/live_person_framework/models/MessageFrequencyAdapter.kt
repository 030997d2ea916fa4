/*
 * Gives Moshi a reader that turns a JSON integer into a welcome-message frequency: 1 yields
 * EVERY_CONVERSATION, and any other number, such as 0, yields FIRST_TIME_CONVERSATION.
 */
package com.bt.live_person_framework.models

import com.evdedex.infra.model.LPWelcomeMessage
import com.squareup.moshi.FromJson

internal object MessageFrequencyAdapter {
    @FromJson
    fun fromJson(type: Int): LPWelcomeMessage.MessageFrequency {
        when (type) {
            1 -> return LPWelcomeMessage.MessageFrequency.EVERY_CONVERSATION
            else -> return LPWelcomeMessage.MessageFrequency.FIRST_TIME_CONVERSATION
        }
    }
}
