/*
 * Runs file downloads one at a time on a single background thread, keyed by url, and reports each
 * through its listener. Pausing cancels the task with interruption but keeps it and its partial
 * file; resuming resubmits it and asks for the remaining bytes with a Range header. The map and
 * all public methods share the manager's lock, and the copy loop rechecks isCurrent so a paused or
 * removed download stops writing.
 */
package com.galbevel.connect.core.internal.filemanager.download;

import android.content.Context;

import com.galbevel.connect.core.internal.filemanager.download.api.DownloadFileFactory;
import com.galbevel.connect.core.internal.filemanager.download.api.DownloadProgressListener;
import com.galbevel.connect.core.internal.filemanager.download.e.DownloadException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs the downloads the download service is handed, one at a time in the order given, and reports
 * each through its listener. A paused download keeps its file and goes on from where it stopped.
 */
public final class FileDownloadManager {

    /** Told when no download is left, running, queued or paused. */
    public interface StatusListener {
        void onComplete();
    }

    private static FileDownloadManager instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Every download not yet ended: queued, running or paused. Only end removes an entry, after
     * which the url can be queued again.
     */
    private final Map<String, Download> downloads = new LinkedHashMap<>();
    private StatusListener statusListener;

    public static synchronized FileDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new FileDownloadManager();
        }
        return instance;
    }

    public synchronized void setStatusListener(StatusListener listener) {
        statusListener = listener;
    }

    /** Queues the url unless it is being downloaded already. */
    public synchronized void download(String url, DownloadFileFactory factory, DownloadProgressListener listener) {
        // A url already in the map is ignored, and the second listener gets no callback.
        if (downloads.containsKey(url)) {
            return;
        }
        Download download = new Download(url, factory, listener);
        downloads.put(url, download);
        listener.onQueued();
        download.future = executor.submit(download);
    }

    public synchronized boolean isDownloading() {
        return !downloads.isEmpty();
    }

    public synchronized boolean pauseDownload(String url) {
        Download download = downloads.get(url);
        if (download == null || download.paused) {
            return false;
        }
        download.paused = true;
        // The copy loop sees paused through isCurrent and returns null; the entry stays, with its
        // partial file, for resume.
        download.future.cancel(true);
        download.listener.onPaused();
        return true;
    }

    public synchronized boolean resumeDownload(String url) {
        Download download = downloads.get(url);
        if (download == null || !download.paused) {
            return false;
        }
        download.paused = false;
        download.listener.onResumed();
        // The same object is resubmitted, so its file still holds the partial data and started
        // stays true, keeping onStarted from firing twice.
        download.future = executor.submit(download);
        return true;
    }

    public synchronized void pauseAll() {
        for (String url : new ArrayList<>(downloads.keySet())) {
            pauseDownload(url);
        }
    }

    /** Drops the downloads that have not started yet. */
    public synchronized void clearQueue() {
        for (Download download : new ArrayList<>(downloads.values())) {
            // Downloads that have run, and paused ones, are kept.
            if (!download.started && !download.paused) {
                download.future.cancel(false);
                // end runs first, so the status listener can hear onComplete before this listener
                // hears onCancelled.
                end(download);
                download.listener.onCancelled();
            }
        }
    }

    public synchronized void stopAll() {
        for (Download download : new ArrayList<>(downloads.values())) {
            download.future.cancel(true);
            end(download);
            download.listener.onCancelled();
        }
    }

    private synchronized boolean isCurrent(Download download) {
        // Identity comparison keeps a stale task from acting once its url has been re-queued with
        // a new download.
        return downloads.get(download.url) == download && !download.paused;
    }

    private synchronized void end(Download download) {
        // A task already removed leaves the map alone, so it cannot remove a newer download for
        // the same url.
        if (downloads.get(download.url) == download) {
            downloads.remove(download.url);
            if (downloads.isEmpty() && statusListener != null) {
                statusListener.onComplete();
            }
        }
    }

    private final class Download implements Runnable {
        final String url;
        final DownloadFileFactory factory;
        final DownloadProgressListener listener;
        volatile Future<?> future;
        volatile boolean paused;
        volatile boolean started;
        File file;

        Download(String url, DownloadFileFactory factory, DownloadProgressListener listener) {
            this.url = url;
            this.factory = factory;
            this.listener = listener;
        }

        @Override
        public void run() {
            // A download paused or removed before this task began exits without a callback.
            if (!isCurrent(this)) {
                return;
            }
            if (!started) {
                started = true;
                listener.onStarted();
            }
            try {
                File done = fetch();
                if (done != null) {
                    end(this);
                    listener.onCompleted(done);
                }
            } catch (Exception e) {
                // A failure after a pause or stop is not reported, as cancelling with interruption
                // can surface here as an exception.
                if (isCurrent(this)) {
                    end(this);
                    listener.onFailed(DownloadException.wrap(e));
                }
            }
        }

        /** Writes the body to the file (after what a paused download already has); null when stopped. */
        private File fetch() throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // Bytes kept from an earlier run; e.g. 4096 sends "Range: bytes=4096-".
                long have = file != null && file.exists() ? file.length() : 0L;
                if (have > 0) {
                    connection.setRequestProperty("Range", "bytes=" + have + "-");
                }
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
                // Appends only on a 206 reply to a range request; a 200 resends the whole body, so
                // have resets to 0 and the file is rewritten.
                boolean append = have > 0 && code == HttpURLConnection.HTTP_PARTIAL;
                if (!append) {
                    have = 0L;
                }
                if (file == null) {
                    String contentType = connection.getContentType();
                    // E.g. "image/png; charset=x" gives createFile("image", "png"); a type without
                    // a slash passes whole with a null extension.
                    String type = contentType == null ? null : contentType.split(";")[0].trim();
                    int slash = type == null ? -1 : type.indexOf('/');
                    file = factory.createFile(slash < 0 ? type : type.substring(0, slash),
                            slash < 0 ? null : type.substring(slash + 1));
                }
                long length = connection.getContentLengthLong();
                // Bytes already held plus this response, e.g. 4096 + 6000 = 10096; -1 when the
                // length is unknown.
                long total = length < 0 ? -1L : have + length;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    long downloaded = have;
                    while ((read = in.read(buffer)) != -1) {
                        if (!isCurrent(this) || Thread.currentThread().isInterrupted()) {
                            return null;
                        }
                        out.write(buffer, 0, read);
                        downloaded += read;
                        // E.g. 5048 of 10096 gives 50; 0 when the total is unknown.
                        listener.onProgress(downloaded, total, total > 0 ? (int) (downloaded * 100 / total) : 0);
                    }
                }
                // A pause or stop after the last read still discards the file.
                return isCurrent(this) ? file : null;
            } finally {
                connection.disconnect();
            }
        }
    }
}
