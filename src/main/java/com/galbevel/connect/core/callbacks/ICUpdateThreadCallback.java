/*
 * Called once a thread update ends, with the resulting thread and any error.
 */
package com.galbevel.connect.core.callbacks;

import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.messaging.ICThread;

/** Receives the updated thread. */
public interface ICUpdateThreadCallback {
    void onUpdateThreadComplete(ICThread thread, ICException error);
}
