package com.bralatro.mcc.api.tools;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps Java-serialized objects in the app's private files directory. Objects are read through
 * LegacyObjectInputStream, so files written under the older package names still load.
 */
public final class FileTools {

    private FileTools() {}

    private static File file(Context context, String filename) {
        return new File(context.getFilesDir(), filename);
    }

    public static boolean privateFileExists(Context context, String filename) {
        return file(context, filename).exists();
    }

    public static Object loadObjectFromPrivateFile(Context context, String filename) throws IOException, ClassNotFoundException {
        try (ObjectInputStream in = new LegacyObjectInputStream(new BufferedInputStream(new FileInputStream(file(context, filename))))) {
            return in.readObject();
        }
    }

    /**
     * With safeWrite the object goes to a temporary file first, which then replaces the old file,
     * so a failed write leaves the previous copy intact.
     */
    public static void saveObjectToPrivateFile(Context context, String filename, Object object, boolean safeWrite) throws IOException {
        File target = file(context, filename);
        File out = safeWrite ? file(context, filename + ".tmp") : target;
        try (ObjectOutputStream stream = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(out)))) {
            stream.writeObject(object);
        }
        if (safeWrite && !out.renameTo(target)) {
            throw new IOException("Could not replace " + filename);
        }
    }

    public static boolean deletePrivateFile(Context context, String filename) {
        return file(context, filename).delete();
    }
}
