/*
 * Relays file-download progress and completion events to every registered ICFileDownloadCallback.
 * Each event arrives with the download location as a string, which is parsed into a URL once and
 * handed to each listener. If that URL fails ListenerUtils.isValid, the event is dropped for all
 * listeners. Listeners must be added through addListener before events are raised.
 */
package com.galbevel.connect.core.internal.filemanager.notifier;

import com.galbevel.connect.core.callbacks.ICFileDownloadCallback;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.Listeners;
import com.galbevel.connect.core.internal.util.ListenerUtils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public final class FileDownloadNotifier {

    /**
     * Holds each callback at most once, because addListener skips any already contained.
     */
    private Listeners<ICFileDownloadCallback> listeners;

    public FileDownloadNotifier() {
        listeners = new Listeners<>();
    }

    public final void addListener(final ICFileDownloadCallback listener) {
        // A listener registered twice would otherwise receive every event twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void notifyProgress(final String fileDownloadUrl, final long current, final long max) {
        // With no listeners, the location string is never parsed.
        if (listeners.size() > 0) {
            URL url = toUrl(fileDownloadUrl);
            // The single parsed URL is shared by every listener, so a bad location silences the
            // whole event rather than one listener.
            if (!ListenerUtils.isValid(url)) { return; }

            for (ICFileDownloadCallback listener : listeners) {
                // An invalid listener is skipped, but the loop still reaches the ones after it.
                if (ListenerUtils.isValid(listener)) {
                    listener.onFileDownloadProgress(url, current, max);
                }
            }
        }
    }

    public final void notifyComplete(final String fileDownloadUrl, final File file, final ICException exception) {
        if (listeners.size() > 0) {
            URL url = toUrl(fileDownloadUrl);
            if (!ListenerUtils.isValid(url)) { return; }

            for (ICFileDownloadCallback listener : listeners) {
                if (ListenerUtils.isValid(listener)) {
                    listener.onFileDownloadComplete(url, file, exception);
                }
            }
        }
    }

    // Returns null when the location is not a well-formed URL.
    private static URL toUrl(final String location) {
        try {
            return new URL(location);
        } catch (MalformedURLException e) {
            // The null result is left to the callers' isValid check.
            e.printStackTrace();
            return null;
        }
    }
}
