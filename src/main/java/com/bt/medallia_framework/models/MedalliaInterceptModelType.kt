/*
 * Engagement kinds an intercept refers to, with NONE covering unrecognized types.
 */
package com.bt.medallia_framework.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MedalliaInterceptModelType {
    NONE,
    FORM,
    APP_RATING
}
