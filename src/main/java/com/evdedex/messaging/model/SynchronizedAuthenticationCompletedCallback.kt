package com.evdedex.messaging.model

import com.evdedex.infra.ICallback
import com.evdedex.messaging.controller.AccountsController

/** Runs a callback once the brand's authentication has completed (at once when it already has). */
class SynchronizedAuthenticationCompletedCallback(private val accountsController: AccountsController,
                                                  private val brandId: String,
                                                  private val callback: ICallback<Void, Exception>) {

    /** True when authentication was already complete and the callback has run. */
    fun executeWithReturnValue(): Boolean {
        val loaded = accountsController.runWhenAuthenticated(brandId, callback)
        if (loaded) callback.onSuccess(null)
        return loaded
    }
}
