/*
 * Wraps a caller's delete callback. When the server reports the deletion without error and a local
 * store exists, the message is removed from the store by id. The caller is then notified with the
 * same id and error.
 */
package com.galbevel.connect.core.messaging;

import com.galbevel.connect.core.callbacks.ICDeleteMessageCallback;
import com.galbevel.connect.core.exception.ICException;

final class ICMessaging$11 implements ICDeleteMessageCallback {
    private com.galbevel.connect.core.callbacks.ICDeleteMessageCallback callback;

    ICMessaging$11(com.galbevel.connect.core.callbacks.ICDeleteMessageCallback callback)
    {
        this.callback = callback;
        return;
    }

    @Override
    public void onDeleteMessageComplete(String messageId, ICException error)
    {
        if ((error == null) && (ICMessaging.store != null)) {
            ICMessaging.store.deleteMessage(messageId);
        }
        if (this.callback != null) {
            this.callback.onDeleteMessageComplete(messageId, error);
        }
        return;
    }
}
