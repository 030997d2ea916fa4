/*
 * Holds one simulated video stream's playback figures and writes them as a JSON object with fixed
 * snake_case keys.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.videodownload;

import org.json.JSONObject;

public class VirtualVideoDownloadTestResult {

    private int resolution;
    private long playTime;
    private long bufferTime;
    private long bufferSize;
    private int rebufferCount;
    private long rebufferTime;

    public JSONObject toJson() {
        JSONObject o = new JSONObject();

        try
        {
            o.put("resolution", resolution);
            o.put("play_time", playTime);
            o.put("buffer_time", bufferTime);
            o.put("buffer_size", bufferSize);
            o.put("rebuffer_count", rebufferCount);
            o.put("rebuffer_time", rebufferTime);
        }
        catch (Exception e) {}

        return o;
    }

    /**
     * Arguments map to keys by position: playStartTime to play_time, bufferStartTime to
     * buffer_time, bufferSize to buffer_size and rebufferTime to rebuffer_time.
     */
    public VirtualVideoDownloadTestResult(int resolution, String url, long playStartTime, long bufferStartTime, long bufferSize, int rebufferCount, long rebufferTime) {

        this.resolution = resolution;
        
        this.playTime = playStartTime;
        this.bufferSize = bufferSize;
        this.bufferTime = bufferStartTime;
        this.rebufferCount = rebufferCount;
        this.rebufferTime = rebufferTime;

    }
}
