package com.galbevel.connect.core.internal.filemanager.download.status;

/** Where a download request stands. */
public enum DownloadStatus {
    QUEUED, IN_PROGRESS, PAUSED, COMPLETED, CANCELLED, FAILED
}
