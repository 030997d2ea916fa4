package com.galbevel.connect.core.internal.filemanager.download.api;

import com.galbevel.connect.core.internal.filemanager.download.e.DownloadException;

import java.io.File;

/** What happens to one download, from queued to its end. */
public interface DownloadProgressListener {
    void onQueued();

    void onStarted();

    void onProgress(long downloadedSize, long totalSize, int progress);

    void onPaused();

    void onResumed();

    void onCompleted(File file);

    void onCancelled();

    void onFailed(DownloadException error);
}
