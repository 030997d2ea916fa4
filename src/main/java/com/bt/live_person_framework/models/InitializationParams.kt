/*
 * Carries brand and install IDs, serialized by Moshi under keys brandId and appInstallId.
 */
package com.bt.live_person_framework.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitializationParams constructor(
    @Json(name = "brandId")
    val brandID: String,
    @Json(name = "appInstallId")
    val appInstallID: String)
