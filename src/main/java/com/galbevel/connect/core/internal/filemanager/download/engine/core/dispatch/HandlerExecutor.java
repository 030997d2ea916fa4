package com.galbevel.connect.core.internal.filemanager.download.engine.core.dispatch;

import android.os.Handler;

import java.util.concurrent.Executor;

final class HandlerExecutor implements Executor {
    private Handler handler;

    HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Posts behind messages already queued, so callbacks run in the order they were
        // dispatched.
        this.handler.post(runnable);
    }

}
