package com.galbevel.connect.core.internal.filemanager.util;

import android.content.Context;

import java.io.File;

/** Where downloaded files are kept: the app's own files folder. */
public final class FileUtils {
    private FileUtils() {
    }

    public static File getFile(Context context, String name) {
        return new File(context.getFilesDir(), name);
    }
}
