/*
 * When a thread update completes, marks the returned thread Active and saves it if storage exists.
 * It then forwards the thread and the exception to the wrapped callback, if there is one.
 */
package com.galbevel.connect.core.messaging;

import com.galbevel.connect.core.callbacks.ICUpdateThreadCallback;
import com.galbevel.connect.core.enums.ICThreadStatus;
import com.galbevel.connect.core.exception.ICException;

final class ICMessaging$8 implements ICUpdateThreadCallback {
    private ICUpdateThreadCallback callback;

    ICMessaging$8(ICUpdateThreadCallback callCal) {
        this.callback = callCal;
    }


    @Override
    public final void onUpdateThreadComplete(ICThread thread, ICException exception) {
        // The save happens even when an exception is also reported, provided the thread is
        // non-null. Without storage the thread's status is left unchanged.
        if (ICMessaging.getStorage() != null && thread != null) {
            thread.setStatus(ICThreadStatus.Active);
            ICMessaging.getStorage().saveThread(thread);
        }

        if (callback != null) {
            callback.onUpdateThreadComplete(thread, exception);
        }

    }
}
