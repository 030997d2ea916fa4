/*
 * Push registration payload: token, install ID and redirect URI are required, while authCode and
 * jwt may be null.
 */
package com.bt.live_person_framework.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IsRegisteredForPushes constructor(
    val fcmToken: String,
    @Json(name = "appInstallId")
    val appInstallID: String,
    val authCode: String?,
    val jwt: String?,
    val redirectUri: String)
