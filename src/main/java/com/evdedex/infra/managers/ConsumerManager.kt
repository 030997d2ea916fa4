package com.evdedex.infra.managers

import com.evdedex.infra.Infra
import com.evdedex.infra.model.Consumer
import com.evdedex.infra.preferences.AuthPreferences

/**
 * Holds the consumer (user) the SDK is signed in as, set once the identity provider answers, and
 * keeps it (encrypted) so the same consumer signs in again after a restart.
 */
class ConsumerManager {
    @Volatile
    var activeConsumer: Consumer? = null
        private set

    fun hasActiveConsumer() = activeConsumer?.consumerId != null

    fun setActiveConsumer(consumer: Consumer?) {
        activeConsumer = consumer
        consumer?.brandId?.let { preferences().setCachedConsumer(it, consumer) }
    }

    /** The brand's stored consumer becomes the active one (at start). */
    fun loadConsumer(brandId: String) {
        activeConsumer = preferences().getCachedConsumer(brandId)
    }

    /** Forgets the brand's consumer (on logout). */
    fun clearConsumer(brandId: String) {
        activeConsumer = null
        preferences().setCachedConsumer(brandId, null)
    }

    private fun preferences() = AuthPreferences.getInstance(Infra.instance.applicationContext)
}
