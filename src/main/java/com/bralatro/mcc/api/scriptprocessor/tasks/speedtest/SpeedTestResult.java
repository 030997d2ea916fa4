/*
 * Groups the ping, download and upload results of one speed test into a single TestResult; each
 * part is stored by reference through its setter and returned unchanged by its getter.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.speedtest;

import com.bralatro.mcc.api.scriptprocessor.tasks.TestResult;
import com.bralatro.mcc.api.scriptprocessor.tasks.download.DownloadTestResult;
import com.bralatro.mcc.api.scriptprocessor.tasks.ping.PingTestResult;
import com.bralatro.mcc.api.scriptprocessor.tasks.upload.UploadTestResult;

public class SpeedTestResult extends TestResult {

    private PingTestResult pingResult;
    private DownloadTestResult downloadResult;
    private UploadTestResult uploadResult;

    /**
     * A part whose setter is never called stays null, so readers must expect missing sub-results.
     */
    public SpeedTestResult() {

    }

    public void setUploadTestResult(UploadTestResult result) {
        uploadResult = result;
    }

    public void setPingTestResult(PingTestResult result) {
        pingResult = result;
    }

    public void setDownloadTestResult(DownloadTestResult result) {
        downloadResult = result;
    }

    public UploadTestResult getUploadTestResult() {
        return uploadResult;
    }

    public PingTestResult getPingTestResult() {
        return pingResult;
    }

    public DownloadTestResult getDownloadTestResult() {
        return downloadResult;
    }
}
