/*
 * Posted by IMIconnect$6 to the main looper; it reports shutdown to the callback with a null
 * error, so this path never reports a failure.
 */
package com.galbevel.connect.core;

final class IMIconnect$6$2 implements Runnable {
    private IMIconnect$6 outer;

    IMIconnect$6$2(IMIconnect$6 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        outer.val$callback.onShutdownComplete(null);
    }
}
