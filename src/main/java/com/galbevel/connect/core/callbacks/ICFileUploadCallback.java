package com.galbevel.connect.core.callbacks;

import com.galbevel.connect.core.exception.ICException;

import java.io.File;

/**
 * Callback to receive updates while uploading of a file to server.
 */
public interface ICFileUploadCallback {

    /**
     * This callback will get Progress on file upload.
     * @param file attachment file
     * @param uploadedBytes Number of bytes uploaded
     * @param totalBytes total number of bytes
     */
    void onFileUploadProgress(File file, long uploadedBytes, long totalBytes);

    /**
     * This callback will get the status of file uploading.
     * @param file attachment file
     * @param url uploaded file url
     * @param error error details
     */
    void onFileUploadComplete(File file, String url, ICException error);
}
