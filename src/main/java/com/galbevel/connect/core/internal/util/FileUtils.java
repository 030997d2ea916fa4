/*
 * Accepts a directory only if it exists, is a directory and is writable; null gives false.
 */
package com.galbevel.connect.core.internal.util;

import java.io.File;

/** File helpers. */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean isValidDirectory(File dir) {
        return dir != null && dir.isDirectory() && dir.canWrite();
    }
}
