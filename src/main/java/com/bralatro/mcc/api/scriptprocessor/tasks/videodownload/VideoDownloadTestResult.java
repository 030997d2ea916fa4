/*
 * Extends the download result with one entry per simulated video stream. addTestResult wraps each
 * stream's playback figures in a VirtualVideoDownloadTestResult and stores it, and
 * getTestResultsAsJsonArray turns the stored entries into a JSON array in the order they were
 * added.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.videodownload;

import com.bralatro.mcc.api.scriptprocessor.tasks.download.DownloadTestResult;

import java.util.ArrayList;

import org.json.JSONArray;

public class VideoDownloadTestResult extends DownloadTestResult {

    private ArrayList<VirtualVideoDownloadTestResult> virtualResults;

    public VideoDownloadTestResult() {
        virtualResults = new ArrayList<>();
    }

    public JSONArray getTestResultsAsJsonArray() {
        JSONArray resultsArray = new JSONArray();
        try {
            for (int i=0; i < virtualResults.size(); i++) {
                // If building an entry throws, the loop stops and the entries added so far are
                // returned.
                resultsArray.put(virtualResults.get(i).toJson());
            }
        }
        catch (Exception e) {}
        return resultsArray;
    }

    /**
     * minimumBufferTime is passed into the entry's buffer time, so it ends up under buffer_time.
     */
    public void addTestResult(int resolution, String url, long playStartTime,
                              long minimumBufferTime, long minimumBufferSize,
                              int rebufferCount, long rebufferingDuration) {
        VirtualVideoDownloadTestResult vvdtr = new VirtualVideoDownloadTestResult(resolution, url, playStartTime, minimumBufferTime,
                minimumBufferSize, rebufferCount, rebufferingDuration);

        virtualResults.add(vvdtr);
    }
}
