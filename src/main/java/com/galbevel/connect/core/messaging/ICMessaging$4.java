/*
 * Runs the messaging shutdown as a task and reports the outcome to an optional callback on the
 * main thread. A failure from syncShutdown is caught and passed on as the error, while success
 * passes null. Without a callback the outcome is dropped.
 */
package com.galbevel.connect.core.messaging;

import android.os.Handler;
import android.os.Looper;

import com.galbevel.connect.core.callbacks.ICShutdownCallback;
import com.galbevel.connect.core.exception.ICException;

final class ICMessaging$4 implements Runnable {
    final ICShutdownCallback val$callback;

    ICMessaging$4(com.galbevel.connect.core.callbacks.ICShutdownCallback callback)
    {
        this.val$callback = callback;
        return;
    }

    @Override
    public void run()
    {
        ICException shutdownError = null;
        try {
            ICMessaging.syncShutdown();
        } catch (com.galbevel.connect.core.exception.ICException e) {
            shutdownError = e;
        }
        if (this.val$callback != null) {
            // The error is copied into a final local so that the posted Runnable can capture it.
            final ICException result = shutdownError;
            // Report the outcome on the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run()
                {
                    val$callback.onShutdownComplete(result);
                    return;
                }
            });
        }
        return;
    }
}
