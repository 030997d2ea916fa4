/*
 * Callbacks for the three stages of a speed test, ping, download and upload, with the same five
 * events for each stage and results typed to that stage's result class, plus one closing call for
 * the whole test.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.speedtest;

import com.bralatro.mcc.api.scriptprocessor.tasks.download.DownloadTestResult;
import com.bralatro.mcc.api.scriptprocessor.tasks.ping.PingTestResult;
import com.bralatro.mcc.api.scriptprocessor.tasks.upload.UploadTestResult;

/** Receives the progress of each stage (ping, download, upload) of a SpeedTestTask. */
public interface SpeedTestTaskListener {
    void pingTaskStarted();

    void pingTaskProgressUpdated(PingTestResult result);

    void pingTaskComplete(PingTestResult result);

    void pingTaskError(Exception error, PingTestResult result);

    void pingTaskTimedOut(PingTestResult result);

    void downloadTaskStarted();

    void downloadTaskProgressUpdated(DownloadTestResult result);

    void downloadTaskComplete(DownloadTestResult result);

    void downloadTaskError(Exception error, DownloadTestResult result);

    void downloadTaskTimedOut(DownloadTestResult result);

    void uploadTaskStarted();

    void uploadTaskProgressUpdated(UploadTestResult result);

    void uploadTaskComplete(UploadTestResult result);

    void uploadTaskError(Exception error, UploadTestResult result);

    void uploadTaskTimedOut(UploadTestResult result);

    /**
     * Takes no arguments, so it carries no result; it only marks the end of the whole speed test.
     */
    void speedTestTaskFinished();
}
