/*
 * Keeps one process-wide messaging controller: init reuses it while it was built on the same
 * application context, and otherwise builds and stores a new one; clear drops it.
 */
package com.evdedex.messaging

import android.content.Context

/** Holds the one messaging controller the SDK runs. */
class MessagingFactory private constructor() {
    @Volatile
    var controller: Messaging? = null
        private set

    @Synchronized
    fun init(context: Context): Messaging = controller?.takeIf { it.context === context.applicationContext }
        ?: Messaging(context.applicationContext).also { controller = it }

    @Synchronized
    fun clear() {
        controller = null
    }

    companion object {
        private val INSTANCE = MessagingFactory()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
