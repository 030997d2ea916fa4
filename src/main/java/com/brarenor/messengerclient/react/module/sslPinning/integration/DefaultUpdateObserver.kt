/*
 * Splits an update outcome in two for subclasses, which supply both abstract methods.
 */
package com.brarenor.messengerclient.react.module.sslPinning.integration

import com.external.wultra.UpdateObserver
import com.external.wultra.config.UpdateResult
import com.external.wultra.config.UpdateType

/** Continues once the fingerprint update succeeded; reports a failed one. */
abstract class DefaultUpdateObserver : UpdateObserver {
    abstract fun continueExecution()

    abstract fun handleFailedUpdate(updateType: UpdateType, updateResult: UpdateResult)

    override fun onUpdateFinished(type: UpdateType, result: UpdateResult) {
        // Only OK continues; every other result goes to handleFailedUpdate together with its
        // update type.
        if (result == UpdateResult.OK) continueExecution() else handleFailedUpdate(type, result)
    }
}
