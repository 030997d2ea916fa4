/*
 * Saves any non-empty batch of fetched messages to the local store, if one exists. It then hands
 * the same messages, more-pages flag and error to the caller's callback, if one was given.
 */
package com.galbevel.connect.core.messaging;

import com.galbevel.connect.core.callbacks.ICFetchMessagesCallback;
import com.galbevel.connect.core.exception.ICException;

final class ICMessaging$15 implements ICFetchMessagesCallback {
    private com.galbevel.connect.core.callbacks.ICFetchMessagesCallback callback;

    ICMessaging$15(com.galbevel.connect.core.callbacks.ICFetchMessagesCallback callback)
    {
        this.callback = callback;
        return;
    }

    @Override
    public void onFetchMessagesComplete(ICMessage[] messages, boolean hasMore, ICException error)
    {
        // Null or empty arrays skip the save. A reported error alone does not skip it.
        if (((ICMessaging.store != null) && (messages != null)) && (messages.length > 0)) {
            ICMessaging.store.saveMessages(messages);
        }
        if (this.callback != null) {
            this.callback.onFetchMessagesComplete(messages, hasMore, error);
        }
        return;
    }
}
