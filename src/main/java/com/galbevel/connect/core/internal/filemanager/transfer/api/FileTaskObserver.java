/*
 * Callbacks for a file task's lifecycle: its result, start, resume, progress as downloaded, total
 * and percent, pause, cancel, completion and an error message.
 */
package com.galbevel.connect.core.internal.filemanager.transfer.api;

import com.galbevel.connect.core.internal.filemanager.transfer.result.FileResult;

/**
 * Observer of a {@link FileTask}.
 */
public interface FileTaskObserver {

    void onResult(FileResult result);

    void onStart();

    void onResume();

    void onProgress(long downloaded, long total, int percent);

    void onPause();

    void onCancel();

    void onComplete();

    void onError(String errorMessage);
}
