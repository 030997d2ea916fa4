package com.galbevel.connect.core.internal.filemanager.a.c.e;

import android.os.Handler;

import java.util.concurrent.Executor;

final class HandlerExecutor implements Executor {
    private Handler handler;

    HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    public final void execute(Runnable runnable) {
        // Each task is queued behind everything already queued, so tasks posted before the looper
        // runs execute in the order they were submitted.
        this.handler.post(runnable);
    }
}
