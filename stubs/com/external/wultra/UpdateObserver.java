/*
 * Stand-in for the certificate-pinning library (not served by any registry): the members the app calls,
 * written from those callers.
 */
package com.external.wultra;

import com.external.wultra.config.UpdateResult;
import com.external.wultra.config.UpdateType;

/** Told on the main thread how a CertStore.update went. */
public interface UpdateObserver {
    default void onUpdateStarted(UpdateType type) {
    }

    void onUpdateFinished(UpdateType type, UpdateResult result);
}
