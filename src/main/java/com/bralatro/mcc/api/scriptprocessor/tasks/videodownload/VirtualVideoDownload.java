package com.bralatro.mcc.api.scriptprocessor.tasks.videodownload;

import com.bralatro.mcc.api.tools.BralatroTools;

/**
 * Simulates a player for one resolution, fed by real download progress. It tracks the delay before
 * playback, rebuffer count and duration, and the largest shortfall against the stream's bitrate.
 */
public class VirtualVideoDownload {

    private int resolution;
    private long bitrate;
    private long bufferThreshold = 0;
    private long pausedAt = 0; // When non-zero, its a timestamp showing WHEN we paused playback, waiting for more data
    private long rebufferingDuration = 0; // In milliseconds - Equivalent to total pausedAt difference to 0 (MINUS START BUFFERING)
    private long bufferedSinceRebuffer = 0;
    private int rebufferCount = 0;
    private boolean startPending = false;
    private long startTime = 0; // Time in ms at which we started downloading THIS stream
    private long playbackStartedAt = 0; // Time in ms at which we started THINK we started to PLAY this stream
    private long playStartTime = 0; // Time in ms - Equivalent to initial START BUFFERING to initial started playing
    private long finishTime = 0;
    private long downloadedBytes = 0;
    private long minimumBufferSize = 0;
    private long setupStartTime = 0;

    /**
     * bytes is the amount received since the previous call. timeStamp uses the same millisecond
     * clock as start(). Played time excludes completed rebuffering pauses.
     */
    public void update(long bytes, long timeStamp) {
        downloadedBytes += bytes;
        long expectedBytes = (startTime > 0) ? (((timeStamp - startTime) * bitrate) / 8000) : 0;
        long mediaPlayedMs = (playbackStartedAt > 0) ? ((timeStamp - playbackStartedAt) - rebufferingDuration) : 0;
        long playableBytes = (mediaPlayedMs * bitrate) / 8000;

        // This is how far the download lags behind real-time consumption at the bitrate. The
        // largest lag seen is kept.
        long bufferSize = expectedBytes - downloadedBytes;
        if (bufferSize > minimumBufferSize) {
            minimumBufferSize = bufferSize;
        }

        if (pausedAt > 0) {
            
            bufferedSinceRebuffer += bytes;

            // The threshold is two seconds of data. For 528000 bps it is 528000 / 8 × 2 = 132,000
            // bytes.
            if (bufferedSinceRebuffer >= bufferThreshold) {
                // We have filled our "stabiliser" buffer to try and avoid further re-buffering events
                if (startPending) {
                    // We were still waiting to start playing
                    BralatroTools.logWarning(VirtualVideoDownload.class.getName(),
                            "Starting playback " + resolution + "p (" + bitrate + " kbps)");
                    startPending = false;
                    playbackStartedAt = timeStamp;
                    // The time from start() to the start of playback, because start() set
                    // pausedAt.
                    playStartTime = timeStamp - pausedAt;
                }
                else {
                    // It was playing and we had to re-buffer - we are good to go again.
                    BralatroTools.logWarning(VirtualVideoDownload.class.getName(),
                            "Resuming playback " + resolution + "p (" + bitrate + " kbps)");
                    rebufferingDuration += (timeStamp - pausedAt);
                }
                pausedAt = 0;
            }
        }
        else {

            // Only checked while playing. During a pause, playback does not consume data.
            if (playableBytes >= downloadedBytes) {
                // Playback has caught up with the downloaded data, so pause and re-buffer

                BralatroTools.logWarning(VirtualVideoDownload.class.getName(),
                        "Pausing playback " + resolution + "p (" + bitrate + " kbps) while re-buffering");

                pausedAt = timeStamp;
                bufferedSinceRebuffer = 0;
                rebufferCount++;
            }

        }
    }

    /**
     * Begins in the paused state, so initial buffering uses the same threshold path as a rebuffer.
     * timeStamp must be non-zero, because 0 means not started or not paused.
     */
    public void start(long timeStamp) {
        minimumBufferSize = 0;
        pausedAt = timeStamp;
        startTime = timeStamp;
        bufferedSinceRebuffer = 0;
        rebufferingDuration = 0;
        rebufferCount = 0;
        startPending = true;
        downloadedBytes = 0;
        playbackStartedAt = 0;
        playStartTime = 0;

        BralatroTools.logWarning(VirtualVideoDownload.class.getName(),
                "Starting " + resolution + "p (" + bitrate + " kbps), setup " + getSetupDuration() + " ms");
    }

    public void init(long timeStamp) {
        setupStartTime = timeStamp;

        BralatroTools.logWarning(VirtualVideoDownload.class.getName(),
                "Initialising " + resolution + "p (" + bitrate + " kbps)");
    }

    public boolean hasStarted() {
        return (startTime > 0);
    }

    public boolean hasFinished() {
        return (finishTime > 0);
    }

    public long getSetupDuration() {
        if (setupStartTime > 0 && startTime > setupStartTime) {
            return startTime - setupStartTime;
        }
        else {
            return 0;
        }
    }

    public int getResolution() {
        return resolution;
    }

    public long getRebufferingDuration() {
        return rebufferingDuration;
    }

    public int getRebufferCount() {
        return rebufferCount;
    }

    public long getPlayStartTime() {
        return playStartTime;
    }

    public long getMinimumBufferTime() {
        // Converts the shortfall bytes into playback time: 132,000 bytes at 528000 bps is 2000 ms.
        // A zero bitrate gives 0.
        return (bitrate > 0) ? ((minimumBufferSize * 8000) / bitrate) : 0;
    }

    public void finish(long timeStamp) {
        // In case we were in the middle of re-buffering...
        if (pausedAt > 0) {
            rebufferingDuration += (timeStamp - pausedAt);
            pausedAt = 0;
        }

        finishTime = timeStamp;

        BralatroTools.logWarning(VirtualVideoDownload.class.getName(),
                "Finished download " + resolution + " p (" + bitrate + " kbps)" +
                        ", minimumBufferSize = " + minimumBufferSize + " bytes (" + getMinimumBufferTime() + " ms)" +
                        ", RebufferingDuration=" + rebufferingDuration + " ms" +
                        ", RebufferCount=" + rebufferCount
        );
    }

    public VirtualVideoDownload(int resolution, long bitrate) {
        this.resolution = resolution;
        this.bitrate = bitrate;

        // Two seconds of data in bytes: divide by 8 to get bytes per second, then shift left by 1
        // to double it.
        bufferThreshold = (bitrate / 8) << 1;
    }
}
