/*
 * Bridges task events back to the manager by treating each event string as a task key and posting
 * a RemoveTaskRunnable for it to the main-thread Handler.
 */
package com.galbevel.connect.core.internal.filemanager.download;

import com.galbevel.connect.core.internal.filemanager.download.task.DownloadTask;

final class DownloadManagerListener implements DownloadTask.Listener {
    final DownloadManager manager;

    DownloadManagerListener(DownloadManager downloadManager) {
        this.manager = downloadManager;
    }

    @Override
    public final void onEvent(String str) {
        this.manager.mainHandler.post(new RemoveTaskRunnable(this, str));
    }
}
