/*
 * Holds the fields of a push registration request, of which only authCode and jwt may be null.
 */
package com.bt.live_person_framework.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterForPushes(
    val initializationParams: InitializationParams,
    val gcmToken: String,
    val authCode: String?,
    val jwt: String?,
    val redirectUri: String
)
