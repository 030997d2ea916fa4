package com.galbevel.connect.core.internal.filemanager.a.c.e;

import android.os.Handler;

import java.util.concurrent.Executor;

final class HandlerExecutor implements Executor {
    private Handler handler;

    HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    public final void execute(Runnable runnable) {
        // Each task jumps ahead of everything already queued, so tasks posted before the looper
        // runs execute newest first.
        this.handler.postAtFrontOfQueue(runnable);
    }
}
