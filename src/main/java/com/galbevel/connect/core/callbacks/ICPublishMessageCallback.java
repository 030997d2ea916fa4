/*
 * Called once publishing ends, with the published message and any error.
 */
package com.galbevel.connect.core.callbacks;

import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.messaging.ICMessage;

/** Receives the published message. */
public interface ICPublishMessageCallback {
    void onPublishMessageComplete(ICMessage message, ICException error);
}
