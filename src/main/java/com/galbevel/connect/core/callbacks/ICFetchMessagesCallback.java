/*
 * Called once a message fetch ends, with the messages, whether more remain, and any error.
 */
package com.galbevel.connect.core.callbacks;

import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.messaging.ICMessage;

/** Receives the messages a fetch found. */
public interface ICFetchMessagesCallback {
    void onFetchMessagesComplete(ICMessage[] messages, boolean hasMore, ICException error);
}
