/*
 * Moshi @ToJson adapter that writes each intercept event constant as its lowercase name, for
 * example DEFERRED becomes "deferred". It has no reading direction.
 */
package com.bt.medallia_framework.models

import com.squareup.moshi.ToJson

object MedalliaInterceptEventAdapter {
    @ToJson
    fun toJson(type: MedalliaInterceptEvent): String {
        return when (type) {
            MedalliaInterceptEvent.DISPLAYED -> "displayed"
            MedalliaInterceptEvent.ACCEPTED -> "accepted"
            MedalliaInterceptEvent.DECLINED -> "declined"
            MedalliaInterceptEvent.DEFERRED -> "deferred"
        }
    }
}
