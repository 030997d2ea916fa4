@file:JvmName("MessagingEventSubscriptionManagerKt")

package com.evdedex.messaging.commands.tasks

/**
 * Performs the specified [block] if subject is null.
 */
inline fun <T : Any> T?.guard(block: (T?) -> Unit): T? = also { if (this == null) block(it) }
