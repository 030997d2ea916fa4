/*
 * Holds a welcome message as read from JSON and converts it into an LPWelcomeMessage.
 */
package com.bt.live_person_framework.models

import com.evdedex.infra.model.LPWelcomeMessage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WelcomeMessage (
    val message: String?,
    @Json(name = "frequency")
    val frequency: LPWelcomeMessage.MessageFrequency,
    @Json(name = "quickReplies")
    val quickReplies: List<QuickReply>
){
    fun getLpWelcomeMessage(): LPWelcomeMessage{
        val welcomeMessage = LPWelcomeMessage(this.message)
        welcomeMessage.messageFrequency = this.frequency
        // If converting any quick reply throws, the error is printed and messageOptions is not
        // assigned, so the result is still returned with the message and frequency set.
        try {
            welcomeMessage.messageOptions = this.quickReplies.map { it.messageOption }
        }
        catch (e: Exception){
            e.printStackTrace()
        }
        welcomeMessage.numberOfItemsPerRow = 2
        return welcomeMessage
    }
}
