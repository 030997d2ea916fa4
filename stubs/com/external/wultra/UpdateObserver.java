/* Stand-in for the certificate-pinning library (not served by any registry): the called members only. */
package com.external.wultra;

import com.external.wultra.config.UpdateResult;
import com.external.wultra.config.UpdateType;

/** Told when a fingerprint update ends. */
public interface UpdateObserver {
    void onUpdateFinished(UpdateType type, UpdateResult result);
}
