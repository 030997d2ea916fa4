/*
 * Immutable record of one intercept event. Its Factory turns the SDK's nullable engagement id and
 * type into the non-null fields this class requires.
 */
package com.bt.medallia_framework.models

import com.medallia.digital.mobilesdk.MDEngagementType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MedalliaInterceptModel(
    val eventType: MedalliaInterceptEvent,
    val timeStamp: Long,
    val engagementId: String,
    val engagementType: MedalliaInterceptModelType
) {
    companion object Factory {
        fun create(
            eventType: MedalliaInterceptEvent,
            timeStamp: Long,
            engagementId: String?,
            engagementType: MDEngagementType?
        ): MedalliaInterceptModel {
            // Only form and appRating get their own constant, and a null or any other SDK type
            // becomes NONE. A null id becomes an empty string, so create never fails on missing
            // SDK data.
            val type: MedalliaInterceptModelType =
                when (engagementType) {
                    MDEngagementType.form -> MedalliaInterceptModelType.FORM
                    MDEngagementType.appRating -> MedalliaInterceptModelType.APP_RATING
                    else -> MedalliaInterceptModelType.NONE
                }
            return MedalliaInterceptModel(
                eventType,
                timeStamp,
                engagementId ?: "",
                type
            )
        }
    }
}
