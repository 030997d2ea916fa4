package com.galbevel.connect.core.internal.filemanager.download.api;

import java.io.File;

/** Gives the file a download is written to, from its media type and file extension. */
public interface DownloadFileFactory {
    File createFile(String type, String extension);
}
