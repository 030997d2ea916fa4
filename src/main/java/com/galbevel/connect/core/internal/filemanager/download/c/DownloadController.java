/*
 * Contract to start, stop, query and release one download.
 */
package com.galbevel.connect.core.internal.filemanager.download.c;

public interface DownloadController {

    void start();

    void stop();

    boolean isActive();

    void release();
}
