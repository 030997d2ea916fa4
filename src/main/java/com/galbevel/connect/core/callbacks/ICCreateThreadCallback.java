package com.galbevel.connect.core.callbacks;

import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.messaging.ICThread;

/**
 * Callback interface to get callbacks for create thread.
 * clients needs to implement this interface to receive ICThread reference.
 */
public interface ICCreateThreadCallback {

    /**
     * This callback will get called on completion of creating a thread
     * @param thread reference of ICThread
     * @param error null in case of success or, reference of ICException in case of failure
     */
    void onCreateThreadComplete(ICThread thread, ICException error);
}
