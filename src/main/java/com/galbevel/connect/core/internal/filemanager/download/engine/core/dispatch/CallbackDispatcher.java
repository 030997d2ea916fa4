package com.galbevel.connect.core.internal.filemanager.download.engine.core.dispatch;

import android.os.Handler;

import com.galbevel.connect.core.internal.filemanager.download.callback.DownloadCallback;
import com.galbevel.connect.core.internal.filemanager.download.engine.core.task.DownloadTask;
import com.galbevel.connect.core.internal.filemanager.download.status.DownloadStatus;

import java.util.concurrent.Executor;

/**
 * Turns a task's current status into exactly one call on its callback, run through the handler
 * passed in.
 */
public final class CallbackDispatcher {

	private Executor executor;

	public CallbackDispatcher(Handler handler) {
		executor = new HandlerExecutor(handler);
	}

	public final void dispatch(DownloadTask downloadTask) {
		executor.execute(new DispatchRunnable(downloadTask));
	}

	static final class DispatchRunnable implements Runnable {

		private final DownloadCallback callback;
		private final DownloadTask task;
		private final DownloadStatus status;

		/**
		 * The callback and status are captured here, so a later setCallback or status change on
		 * the task does not change who this runnable notifies or which call it makes.
		 */
		public DispatchRunnable(DownloadTask task) {
			this.task = task;
			callback = task.getCallback();
			status = task.getListener();
		}

		@Override
		public final void run() {
			// Tasks with no callback are dropped silently.
			if (callback == null) {
				return;
			}
			// The values below are read when the runnable runs, not when it was dispatched, so
			// they reflect the task's state at that moment.
			switch (status) {
				case FAILED:
					callback.onFailed(task.getProgressListener());
					break;
				case STARTED:
					callback.onStarted();
					break;
				case CANCELLED:
					callback.onCancelled();
					break;
				case PENDING:
					callback.onPending();
					break;
				case COMPLETED:
					callback.onCompleted(task.getDestination());
					break;
				case RUNNING:
					callback.onProgress(task.getTotal(), task.getDownloaded(), task.getCode());
					break;
				case PAUSED:
					task.getDownloaded();
					task.isResumable();
					callback.onPaused();
					break;
			}
		}

	}

}
