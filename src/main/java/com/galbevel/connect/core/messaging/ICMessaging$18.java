/*
 * Wraps a caller's create-thread callback. A newly returned thread is saved to the local store, if
 * a store exists, before the caller is told the thread and error.
 */
package com.galbevel.connect.core.messaging;

import com.galbevel.connect.core.callbacks.ICCreateThreadCallback;
import com.galbevel.connect.core.exception.ICException;

final class ICMessaging$18 implements ICCreateThreadCallback {
    private com.galbevel.connect.core.callbacks.ICCreateThreadCallback callback;

    ICMessaging$18(com.galbevel.connect.core.callbacks.ICCreateThreadCallback callback)
    {
        this.callback = callback;
        return;
    }

    @Override
    public void onCreateThreadComplete(ICThread thread, ICException error)
    {
        // A null thread, for example after a failed create, skips the save, but the callback below
        // still runs.
        if ((ICMessaging.store != null) && (thread != null)) {
            ICMessaging.store.saveThread(thread);
        }
        if (this.callback != null) {
            this.callback.onCreateThreadComplete(thread, error);
        }
        return;
    }
}
