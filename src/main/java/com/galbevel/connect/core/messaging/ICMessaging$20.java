/*
 * Wraps a caller's fetch-threads callback so that a non-empty batch of threads is saved to the
 * local store, if one exists. The threads, more-pages flag and error are then passed on unchanged.
 */
package com.galbevel.connect.core.messaging;

import com.galbevel.connect.core.callbacks.ICFetchThreadsCallback;
import com.galbevel.connect.core.exception.ICException;

final class ICMessaging$20 implements ICFetchThreadsCallback {
    private com.galbevel.connect.core.callbacks.ICFetchThreadsCallback callback;

    ICMessaging$20(com.galbevel.connect.core.callbacks.ICFetchThreadsCallback callback)
    {
        this.callback = callback;
        return;
    }

    @Override
    public void onFetchThreadsComplete(ICThread[] threads, boolean hasMore, ICException error)
    {
        // Saving ignores the error. Only a missing store or a null or empty array skips it.
        if (((ICMessaging.store != null) && (threads != null)) && (threads.length > 0)) {
            ICMessaging.store.saveThreads(threads);
        }
        if (this.callback != null) {
            this.callback.onFetchThreadsComplete(threads, hasMore, error);
        }
        return;
    }
}
