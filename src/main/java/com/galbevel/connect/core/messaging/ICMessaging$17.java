/*
 * Handles a thread-update reply by marking any returned thread Closed and saving it to the local
 * store. It then forwards the thread and error to the caller's callback.
 */
package com.galbevel.connect.core.messaging;

import com.galbevel.connect.core.callbacks.ICUpdateThreadCallback;
import com.galbevel.connect.core.enums.ICThreadStatus;
import com.galbevel.connect.core.exception.ICException;

final class ICMessaging$17 implements ICUpdateThreadCallback {
    private ICUpdateThreadCallback callback;

    ICMessaging$17(ICUpdateThreadCallback callback)
    {
        this.callback = callback;
        return;
    }

    @Override
    public void onUpdateThreadComplete(ICThread thread, ICException error)
    {
        if ((ICMessaging.store != null) && (thread != null)) {
            // The status is set on the returned object itself, so when a store exists the caller
            // receives the thread already Closed.
            thread.updateStatus(ICThreadStatus.Closed);
            ICMessaging.store.saveThread(thread);
        }
        if (this.callback != null) {
            this.callback.onUpdateThreadComplete(thread, error);
        }
        return;
    }
}
