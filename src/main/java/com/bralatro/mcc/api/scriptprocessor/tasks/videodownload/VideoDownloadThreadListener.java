/*
 * Callbacks of one download thread: a start, the first response with its ping time, running byte
 * counts with elapsed time, then either a finish with totals and timing records or a failure with
 * its IOException.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.videodownload;

import com.bralatro.mcc.api.scriptprocessor.tasks.TimedDataChunk;

import java.io.IOException;
import java.util.ArrayList;

/** Receives the progress of a VideoDownloadThread. */
public interface VideoDownloadThreadListener {
    void videoDownloadThreadStarted(VideoDownloadThread thread, String url);

    void videoDownloadThreadReceivedResponse(VideoDownloadThread thread, String url, long pingTime);

    void videoDownloadThreadDownloadProgressUpdated(VideoDownloadThread thread, long bytes, long elapsed);

    /**
     * Only this callback hands over the TimedDataChunk and DownloadProgress lists.
     */
    void videoDownloadThreadFinished(VideoDownloadThread thread, String url, int bytes, long pingTime, long duration,
                                     ArrayList<TimedDataChunk> chunks, ArrayList<VideoDownloadThread.DownloadProgress> progress);

    void videoDownloadThreadFinishedWithError(VideoDownloadThread thread, String url, IOException error);
}
