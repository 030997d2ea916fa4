/*
 * Callbacks for a download's lifecycle: start, progress with total, loaded and percent, success
 * with the file, error, retry, pause, cancel and finish.
 */
package com.galbevel.connect.core.internal.filemanager.download.c;

import com.galbevel.connect.core.internal.filemanager.download.e.DownloadException;

import java.io.File;

public interface DownloadListener {

    void onStart();

    void onProgress(long total, long loaded, int percent);

    void onSuccess(File file);

    void onError(DownloadException e);

    void onRetry();

    void onPause();

    void onCancel();

    void onFinish();

}
