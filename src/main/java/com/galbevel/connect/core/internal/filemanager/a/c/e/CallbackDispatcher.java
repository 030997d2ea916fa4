/*
 * Turns transfer events into listener calls on the thread behind the Handler given to the
 * constructor. dispatch wraps each event in a DispatchTask and passes it to a HandlerExecutor,
 * which posts it to that handler. When the task runs, it reads the event's type and calls the
 * matching listener method.
 */
package com.galbevel.connect.core.internal.filemanager.a.c.e;

import android.os.Handler;

import com.galbevel.connect.core.internal.filemanager.transfer.listener.TransferListener;

import java.util.concurrent.Executor;

public final class CallbackDispatcher {
    private Executor executor;

    // Delivers a single event to its listener; all deliveries are serialized on one lock.
    static final class DispatchTask implements Runnable {
        private static final Object lock = new Object();
        private final com.galbevel.connect.core.internal.filemanager.transfer.callback.event.TransferEvent event;

        public DispatchTask(com.galbevel.connect.core.internal.filemanager.transfer.callback.event.TransferEvent event) {
            this.event = event;
        }

        public final void run() {
            synchronized (lock) {
                // An event with no listener is consumed without any call.
                TransferListener listener = this.event.getListener();
                if (listener != null) {
                    switch (this.event.getType()) {
                        case PAUSED:
                            listener.onPaused();
                            break;
                        case COMPLETED:
                            // A completion first reports progress of total out of total, so a
                            // listener's progress reaches the end before onCompleted; for example,
                            // a total of 500 is reported as 500 of 500.
                            listener.onProgress(this.event.getTotal(), this.event.getTotal(), this.event.getTag());
                            listener.onCompleted(this.event.getResult());
                            break;
                        case FAILED:
                            listener.onFailed(this.event.getError());
                            break;
                        case STARTED:
                            listener.onStarted();
                            break;
                        case CANCELLED:
                            listener.onCancelled();
                            break;
                        case QUEUED:
                            listener.onQueued();
                            break;
                        case PROGRESS:
                            listener.onProgress(this.event.getTransferred(), this.event.getTotal(), this.event.getTag());
                            break;
                        // A type not listed here delivers nothing.
                        default:
                            break;
                    }
                }
            }
        }
    }

    public CallbackDispatcher(Handler handler) {
        // Every dispatch goes through this handler's message queue, so events reach listeners on
        // the handler's thread and in the order dispatch was called.
        this.executor = new HandlerExecutor(handler);
    }

    public final void dispatch(com.galbevel.connect.core.internal.filemanager.transfer.callback.event.TransferEvent event) {
        this.executor.execute(new DispatchTask(event));
    }
}
