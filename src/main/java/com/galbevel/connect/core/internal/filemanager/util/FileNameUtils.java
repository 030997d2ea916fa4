package com.galbevel.connect.core.internal.filemanager.util;

/** Names a downloaded file. */
public final class FileNameUtils {
    private FileNameUtils() {
    }

    /** The type and the time make the name, the extension (when there is one) ends it. */
    public static String buildFileName(String type, String extension) {
        String name = (type == null || type.isEmpty() ? "file" : type) + "_" + System.currentTimeMillis();
        return extension == null || extension.isEmpty() ? name : name + "." + extension;
    }
}
