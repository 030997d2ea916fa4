/*
 * Keeps one process-wide Transport, created lazily as an MqttTransport by getOrCreate and cleared
 * by reset; instances separately resolve file ids to files through their context.
 */
package com.galbevel.connect.core.internal.rtm.transport;

import android.content.Context;

import com.galbevel.connect.core.internal.filemanager.store.FilePathUtil;
import com.galbevel.connect.core.internal.filemanager.store.FileStore;
import com.galbevel.connect.core.internal.rtm.transport.api.Transport;

import java.io.File;

public final class TransportHolder {
    private static Transport instance = null;
    private Context context;

    /**
     * The context is used only when no transport exists yet; later calls return the existing
     * instance and ignore it.
     */
    public static Transport getOrCreate(Context context) {
        if (instance == null)
            instance = new MqttTransport(context);
        return instance;
    }

    /**
     * Returns null before the first getOrCreate and after reset.
     */
    public static Transport get() {
        return instance;
    }

    public static void reset() {
        instance = null;
    }

    public TransportHolder() {
    }

    public TransportHolder(Context context) {
        this.context = context;
    }

    /**
     * The no-argument constructor leaves context null, and that null is what gets passed to
     * FileStore.resolve.
     */
    public final File getFile(String fileId) {
        String configPath = FilePathUtil.buildPath(fileId, null);
        return FileStore.resolve(this.context, configPath);
    }
}
