/*
 * Holds a consumer id and issuer, read from JSON under consumerId and issuer, and wraps them in a
 * new LPMonitoringIdentity on each access.
 */
package com.bt.live_person_framework.models

import com.evdedex.monitoring.model.LPMonitoringIdentity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class MonitoringIdentity(
        @Json(name = "consumerId")
        val consumerID: String,
        val issuer: String
) {
    val lpMonitoringIdentity: LPMonitoringIdentity
        get() = LPMonitoringIdentity(consumerID, issuer)

    /**
     * Builds an identity with no consumer id or issuer.
     */
    companion object Factory {
        fun anonymousIdentity(): LPMonitoringIdentity {
            return LPMonitoringIdentity(null, null)
        }
    }
}
