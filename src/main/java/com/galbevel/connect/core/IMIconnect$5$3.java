/*
 * Posted by IMIconnect$5 to a main-looper Handler so that onStartupComplete runs on the main
 * thread with the startup error, or null on success.
 */
package com.galbevel.connect.core;

import com.galbevel.connect.core.exception.ICException;

final class IMIconnect$5$3 implements Runnable {
    private IMIconnect$5 outer;
    private ICException val$error;

    IMIconnect$5$3(IMIconnect$5 outer, ICException error) {
        this.outer = outer;
        val$error = error;
    }

    @Override
    public final void run() {
        outer.val$callback.onStartupComplete(val$error);
    }
}
