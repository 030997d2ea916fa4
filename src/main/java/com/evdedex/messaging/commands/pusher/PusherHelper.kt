/*
 * Reads a brand's push-service domain, consumer id, token and pinning keys from its account for
 * push requests.
 */
package com.evdedex.messaging.commands.pusher

import com.evdedex.messaging.Messaging
import com.evdedex.messaging.controller.AccountsController

/** What a push-service request needs from the brand's connected account. */
internal class PusherHelper(private val brandId: String, private val controller: Messaging) {
    /**
     * Looked up on every read, so values set later by authentication show up; an unknown brand
     * gets a new empty account, which makes each value null.
     */
    private val account get() = controller.mAccountsController.getAccount(brandId)

    val pusherDomain: String? get() = account.csdsMap[AccountsController.SERVICE_PUSHER]
    val consumerId: String? get() = account.consumerId
    val authToken: String? get() = account.token
    val certificatePinningKeys: List<String>? get() = account.certificatePinningKeys
}
