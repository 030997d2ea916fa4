/*
 * Posted by IMIconnect$7 to the context's main looper; it delivers the startup error to
 * onStartupComplete, with null meaning success.
 */
package com.galbevel.connect.core;

import com.galbevel.connect.core.exception.ICException;

final class IMIconnect$7$4 implements Runnable {
    private IMIconnect$7 outer;
    private ICException val$error;

    IMIconnect$7$4(IMIconnect$7 outer, ICException error) {
        this.outer = outer;
        val$error = error;
    }

    @Override
    public final void run() {
        outer.val$callback.onStartupComplete(val$error);
    }
}
