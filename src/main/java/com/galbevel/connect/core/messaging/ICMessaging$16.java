/*
 * Wraps a caller's thread-update callback. A returned thread is saved to the local store as
 * received, if a store exists. The caller is then told the thread and error.
 */
package com.galbevel.connect.core.messaging;

import com.galbevel.connect.core.callbacks.ICUpdateThreadCallback;
import com.galbevel.connect.core.exception.ICException;

final class ICMessaging$16 implements ICUpdateThreadCallback {
    private ICUpdateThreadCallback callback;

    ICMessaging$16(ICUpdateThreadCallback callback)
    {
        this.callback = callback;
        return;
    }

    @Override
    public void onUpdateThreadComplete(ICThread thread, ICException error)
    {
        // The thread is saved even when an error is also reported. Only a null thread or a missing
        // store skips the save.
        if ((ICMessaging.store != null) && (thread != null)) {
            ICMessaging.store.saveThread(thread);
        }
        if (this.callback != null) {
            this.callback.onUpdateThreadComplete(thread, error);
        }
        return;
    }
}
