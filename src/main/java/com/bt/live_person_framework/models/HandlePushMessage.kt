/*
 * Push notification payload plus whether to show it, with both fields required.
 */
package com.bt.live_person_framework.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HandlePushMessage(
    val notificationData: Map<String,String>,
    val showNotification: Boolean
)
