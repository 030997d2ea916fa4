/*
 * Relays file-upload progress and completion events to every registered ICFileUploadCallback. The
 * file, the counts, the resulting URL string and any exception go to each listener unchanged.
 * Unlike the download side, no URL is parsed or checked, so only listener validity filters
 * delivery.
 */
package com.galbevel.connect.core.internal.filemanager.notifier;

import com.galbevel.connect.core.callbacks.ICFileUploadCallback;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.Listeners;
import com.galbevel.connect.core.internal.util.ListenerUtils;

import java.io.File;

public final class FileUploadNotifier {

    /**
     * Each callback is stored at most once, since addListener checks contains first.
     */
    private Listeners<ICFileUploadCallback> listeners = new Listeners<>();

    public final void addListener(final ICFileUploadCallback listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void notifyProgress(final File file, final long current, final long max) {
        if (listeners.size() > 0) {
            for (ICFileUploadCallback listener : listeners) {
                // An invalid listener is skipped without stopping delivery to the rest.
                if (ListenerUtils.isValid(listener)) {
                    listener.onFileUploadProgress(file, current, max);
                }
            }
        }
    }

    /**
     * The fileUrl string and the exception are forwarded to listeners without any checks.
     */
    public final void notifyComplete(final File file, final String fileUrl, final ICException exception) {
        if (listeners.size() > 0) {
            for (ICFileUploadCallback listener : listeners) {
                if (ListenerUtils.isValid(listener)) {
                    listener.onFileUploadComplete(file, fileUrl, exception);
                }
            }
        }
    }
}
