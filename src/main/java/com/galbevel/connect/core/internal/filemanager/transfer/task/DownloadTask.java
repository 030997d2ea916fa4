/*
 * Runs one download as a FileTask. start tells the worker the total size, marks the task RUNNING
 * and hands a DownloadRunnable, with this object as its callback, to the executor. Callbacks from
 * the runnable are forwarded to the worker. The four terminal ones set the final state and pass
 * the tag to the listener, but only when their guard allows. cancel stops the runnable if one
 * exists, and reports the cancellation itself unless the state is RUNNING.
 */
package com.galbevel.connect.core.internal.filemanager.transfer.task;

import com.galbevel.connect.core.internal.filemanager.transfer.api.FileTask;
import com.galbevel.connect.core.internal.filemanager.transfer.result.FileResult;
import com.galbevel.connect.core.internal.filemanager.transfer.state.TaskState;
import com.galbevel.connect.core.internal.workers.FileTransferWorker;

import java.util.concurrent.Executor;

public final class DownloadTask implements FileTask, DownloadRunnable.Callback {

    private FileProgress progress;
    private FileTransferWorker worker;
    private DownloadRunnable task;
    private Listener listener;
    private DownloadRunnable.Callback callback;
    private TaskState state;
    private Executor executor;
    private String tag;

    public interface Listener {
        void onFinished(String tag);
    }

    public DownloadTask(FileProgress progress, FileTransferWorker worker,
                        Executor executor,
                        String tag,
                        Listener listener) {
        callback = this;

        this.progress = progress;
        this.worker = worker;
        this.executor = executor;
        this.tag = tag;
        this.listener = listener;

        task = null;
    }

    @Override
    public final boolean isActive() {
        // QUEUED and PAUSED are never set here, and the state is null before start, so a new task
        // is inactive.
        return state == TaskState.STARTING
                || state == TaskState.QUEUED
                || state == TaskState.PAUSED
                || state == TaskState.RUNNING;
    }

    @Override
    public final void start() {
        state = TaskState.STARTING;
        // begin runs before the runnable exists, so it comes before every callback the runnable
        // makes.
        worker.begin(progress.getTotal());
        state = TaskState.RUNNING;
        task = new DownloadRunnable(progress, callback);
        executor.execute(task);
    }

    @Override
    public final void cancel() {
        if (task != null) {
            task.cancel();
        }
        // When not RUNNING, including before start, the cancel is reported here at once; while
        // RUNNING this method makes no callback and leaves that to the runnable.
        if (state != TaskState.RUNNING) {
            callback.onCancelled();
        }
    }

    private boolean canContinue() {
        if (task != null) {
            return task.canContinue();
        }
        // With no runnable yet, an error is always let through.
        return true;
    }

    private boolean isTaskFinished() {
        if (task != null) {
            return task.isFinished();
        }
        // With no runnable the task counts as unfinished, so cancelling before start still
        // notifies the worker and listener.
        return false;
    }

    @Override
    public final void onStarted() {
        worker.onStarted();
    }

    @Override
    public final void onResumed() {
        worker.onResumed();
    }

    @Override
    public final void onProgress(long offset, int contentLength) {
        worker.onProgress(offset, contentLength);
    }

    @Override
    public final void onError(String errorMessage) {
        if (canContinue()) {
            state = TaskState.FAILED;
            worker.onError(errorMessage);
            listener.onFinished(tag);
        }
    }

    @Override
    public final void onCancelled() {
        // Skipped once the runnable reports itself finished; onStopped and onComplete use the same
        // guard.
        if (!isTaskFinished()) {
            state = TaskState.CANCELLED;
            worker.onCancelled();
            listener.onFinished(tag);
        }
    }

    @Override
    public final void onStopped() {
        if (!isTaskFinished()) {
            state = TaskState.STOPPED;
            worker.onStopped();
            listener.onFinished(tag);
        }
    }

    @Override
    public final void onComplete(FileResult result) {
        if (!isTaskFinished()) {
            state = TaskState.COMPLETED;
            worker.onComplete(result);
            listener.onFinished(tag);
        }
    }
}
