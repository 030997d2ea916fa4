/*
 * Moshi @ToJson adapter that writes engagement types as "none", "form" or "appRating", for writing
 * only.
 */
package com.bt.medallia_framework.models

import com.squareup.moshi.ToJson

object MedalliaInterceptModelTypeAdapter {
    @ToJson
    fun toJson(type: MedalliaInterceptModelType): String {
        return when (type) {
            MedalliaInterceptModelType.NONE -> "none"
            MedalliaInterceptModelType.FORM -> "form"
            MedalliaInterceptModelType.APP_RATING -> "appRating"
        }
    }
}
