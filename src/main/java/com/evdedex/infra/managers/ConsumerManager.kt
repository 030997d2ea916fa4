package com.evdedex.infra.managers

import com.evdedex.infra.model.Consumer

/** Holds the consumer (user) the SDK is signed in as, set once the identity provider answers. */
class ConsumerManager {
    @Volatile
    var activeConsumer: Consumer? = null
        private set

    fun hasActiveConsumer() = activeConsumer?.consumerId != null

    fun setActiveConsumer(consumer: Consumer?) {
        activeConsumer = consumer
    }
}
