/*
 * Intercept event kinds, with Moshi codegen adapter generation turned off.
 */
package com.bt.medallia_framework.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MedalliaInterceptEvent {
    DISPLAYED, ACCEPTED, DECLINED, DEFERRED
}
