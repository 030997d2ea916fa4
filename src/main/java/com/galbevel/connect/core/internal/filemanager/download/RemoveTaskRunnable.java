/*
 * Runs on the main thread to remove one key from the manager's map. The containsKey check means
 * removeTask, and so a possible onFinished call, runs only for keys that are still registered.
 */
package com.galbevel.connect.core.internal.filemanager.download;

final class RemoveTaskRunnable implements Runnable {
    private DownloadManagerListener listener;
    private String url;

    RemoveTaskRunnable(DownloadManagerListener downloadManagerListener, String str) {
        this.listener = downloadManagerListener;
        this.url = str;
    }

    @Override
    public final void run() {
        if (this.listener.manager.tasks.containsKey(this.url)) {
            this.listener.manager.removeTask(this.url);
        }
    }
}
