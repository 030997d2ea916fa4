package com.evdedex.infra.model

import com.evdedex.infra.auth.LPAuthenticationParams

data class Consumer(
    val lpAuthenticationParams: LPAuthenticationParams?,
    val brandId: String?,
    val consumerId: String?,
    val originalConsumerId: String?,
    val lpToken: String?
) {

    /**
     * Only consumerId counts; brand, token and auth params are ignored, and two null ids are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Consumer) {
            return other.consumerId == consumerId
        }
        return false
    }

    // Equality is defined by consumerId only, so the hash must be too.
    override fun hashCode(): Int = consumerId?.hashCode() ?: 0
}
