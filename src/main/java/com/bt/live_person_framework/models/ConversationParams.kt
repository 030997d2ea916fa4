/*
 * Carries conversation start-up settings decoded from JSON by Moshi and derives the authentication
 * type from the credentials present.
 */
package com.bt.live_person_framework.models

import com.evdedex.infra.auth.LPAuthenticationType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationParams(
    val jwt: String?,
    val authCode: String?,
    @Json(name = "redirectUri")
    val redirectURI: String?,
    val welcomeMessage: WelcomeMessage?,
    val conversationHistory: ConversationHistory?,
    val getEngagement: Boolean = true,
    val consumerId: String?,
    val monitoringInfoParams: MonitoringInfoParams?,
    val accountId: String?,
) {
    /**
     * Null and empty both count as absent, so authCode "" with jwt "x" still gives AUTH, while
     * both empty gives UN_AUTH.
     */
    val authenticationType get(): LPAuthenticationType {
        return when {
            !authCode.isNullOrEmpty() -> LPAuthenticationType.AUTH
            !jwt.isNullOrEmpty() -> LPAuthenticationType.AUTH
            else -> LPAuthenticationType.UN_AUTH
        }
    }
}
