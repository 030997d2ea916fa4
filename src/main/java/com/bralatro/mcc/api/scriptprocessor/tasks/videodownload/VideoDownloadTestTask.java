/*
 * Runs a simulated video-streaming download test. doTask arms a timeout on the main looper, starts
 * one download thread fed with five virtual streams of rising resolution and bitrate, and starts a
 * sampler thread that records throughput snapshots. The download thread reports back through
 * downloadThreadComplete or downloadThreadError, and the timeout runnable calls taskTimedOut. Each
 * of these paths checks and sets the cancelled flag before reporting, so a later path finds it set
 * and reports nothing. Samples are kept as JSON strings and attached to the completed result, and
 * cancelTask removes the timeout, cancels the threads and stops the sampler.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.videodownload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bralatro.datacollectorlib.NetworkStateRepository;
import com.bralatro.datacollectorlib.telephony.BralatroTelephonyManager;
import com.bralatro.mcc.api.MccServiceSettings;
import com.bralatro.mcc.api.scriptprocessor.parser.BaseTest;
import com.bralatro.mcc.api.scriptprocessor.parser.VideoDownloadTest;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTask;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTaskListener;
import com.bralatro.mcc.api.scriptprocessor.tasks.download.DownloadTestResult;
import com.bralatro.mcc.api.tools.BralatroNetworkTools;
import com.bralatro.mcc.api.tools.BralatroTools;
import com.bralatro.mcc.api.types.DataSnapshotProvider;

import java.util.ArrayList;

import org.json.JSONObject;

public class VideoDownloadTestTask extends TestTask {

    /**
     * Used for the snapshot provider, the telephony manager, the settings lookup and the mobile
     * data check.
     */
    private Context context;
    
    /**
     * Null until doTask runs, which sizes it to one thread, so the multi-thread branches in the
     * completion and error handlers depend on that size.
     */
    private VideoDownloadThread downloadThreads[];

    /**
     * Created in doTask; killTimeout uses it to drop the pending mTimeoutRunnable.
     */
    public Handler mTimeoutHandler;

    /**
     * Five fixed stream profiles built in the constructor and handed to each download thread in
     * doTask.
     */
    private VirtualVideoDownload virtualDownload240;
    private VirtualVideoDownload virtualDownload360;
    private VirtualVideoDownload virtualDownload480;
    private VirtualVideoDownload virtualDownload720;
    private VirtualVideoDownload virtualDownload1080;

    /**
     * Serves both as the sampler's sleep interval and as the shortest first sample kept; the
     * constructor replaces the 250 default with the configured setting.
     */
    private long minSampleDuration = 250;
    /**
     * Each entry is a service-point JSON object in string form, with elapsed, size, rate and
     * mobile_data_state added.
     */
    private ArrayList<String> speedSamples = new ArrayList<>();
    private long sampleStartTime = 0;
    /**
     * Last sample taken, used for the rate difference; null means the next sample gets rate 0.
     */
    private JSONObject previousSample = null;
    private SpeedSamplerThread speedSampler;

    public Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            taskTimedOut();
        }
    };

    /*
     * If the task needs to time out before it completes, this method will
     * return the result to the listener classes and set the cancelled flag to true
     */
    public void taskTimedOut() {
        // The check followed by cancel() stops this path from reporting once a completion or error
        // handler has already reported.
        if (!isCancelled()) {
            cancel();

            // The cast requires that the task was built with a VideoDownloadTest.
            String urlString = ((VideoDownloadTest)getTest()).getUrl();
            VideoDownloadTestResult res = new VideoDownloadTestResult();
            res.setTimedOut(true);
            res.setErrorCode(4);
            res.setUrl(urlString);

            getListener().taskTimedOut(this, res);
        }
    }

    public void takeSpeedSample() {
        try {
            // Same monotonic clock as sampleStartTime, so wall-clock changes do not disturb
            // elapsed.
            long dataNow = SystemClock.elapsedRealtime();

            long byteCount = 0;
            // Sums the totals of all download threads, so size is cumulative from the start of the
            // test, not per interval.
            int numThreads = downloadThreads.length;
            for (int i=0; i < numThreads; i++) {
                byteCount += downloadThreads[i].getTotalDataTransferred();
            }

            DataSnapshotProvider dsp = DataSnapshotProvider.Companion.getInstance(context);
            JSONObject servicePoint = dsp.getServicePoint();
            long elapsed = dataNow - sampleStartTime;
            if (elapsed < minSampleDuration) {
                // The first few bytes of data will often come down quickly, so discard first sample
                // if it's too short
                elapsed = 0;
            }

            servicePoint.put("elapsed", elapsed);
            servicePoint.put("size", byteCount);

            if (previousSample!=null) {
                long previousSize = previousSample.getLong("size");
                long sizeDiff = byteCount - previousSize;
                
                long previousElapsed = previousSample.getLong("elapsed");
                long elapsedDiff = elapsed - previousElapsed;

                // For example, a previous sample of 100000 bytes at 500 ms and this one at 150000
                // bytes and 750 ms give 50000 * 1000 / 250 = 200000 bytes per second. A zero or
                // negative change in either value records 0 instead.
                if (elapsedDiff > 0 && sizeDiff > 0) {
                    // Rate in bytes per second since the previous sample
                    long rate = (sizeDiff * 1000) / elapsedDiff;

                    servicePoint.put("rate", rate);
                }
                else {
                    servicePoint.put("rate", 0);
                }
            }
            else {
                // The first sample has nothing to compare with, so its rate is 0.
                servicePoint.put("rate", 0);
            }

            servicePoint.put("mobile_data_state", getMobileDataState());

            // Kept as an object for the next difference, while its string form goes into the list.
            previousSample = servicePoint;

            String json = servicePoint.toString();
            speedSamples.add(json);
        }
        catch (Exception e) {
            BralatroTools.logException(VideoDownloadTestTask.class.getName(), e);
        }
    }

    /**
     * Takes a sample every intervalMs until stopSampling sets stopRequested and interrupts the
     * sleep.
     */
    class SpeedSamplerThread extends Thread {
        private long intervalMs;
        private final NetworkStateRepository repository;
        public boolean stopRequested = false;

        public SpeedSamplerThread(long intervalMs) {
            this.intervalMs = intervalMs;
            repository = NetworkStateRepository.Companion.getInstance(context);
        }

        @Override
        public void run() {
            try {
                stopRequested = false;

                BralatroTelephonyManager mtm = BralatroTelephonyManager.getInstance(context);
                mtm.setupBralatroTelephonyManager(context);

                // Callback registration is posted to the main looper rather than run on this
                // worker thread.
                Handler handler = new Handler(Looper.getMainLooper());

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Start the telephony service to get updates on signal strength, RAT, etc.
                        repository.startCellDataSourceCallbacks();

                        // Start registering for NetworkCapabilities updates to gather data about DL and UL speeds.
                        repository.startNetworkDataSourceCallbacks();
                    }
                });

                // An interval of 10 ms or less stops the sampler straight away, so the loop below
                // never runs and no samples are taken.
                if (intervalMs <= 10) {
                    // Stop it now
                    stopSampling();
                }

                while (!stopRequested) {
                    // The callback states are read on this thread and any restarts are posted to
                    // the main looper; the flags are final so the posted Runnable can capture
                    // them.
                    final boolean networkNeedsStart = !repository.getNetworkDataSource().getAreCallbacksRunning();
                    final boolean cellNeedsStart = !repository.getCellInfoSource().getAreCallbacksRunning();

                    if (networkNeedsStart || cellNeedsStart) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (networkNeedsStart) {
                                    // Start registering for NetworkCapabilities updates to gather data about DL and UL speeds.
                                    repository.startNetworkDataSourceCallbacks();
                                }

                                if (cellNeedsStart) {
                                    // Start the telephony service to get updates on signal strength, RAT, etc.
                                    repository.startCellDataSourceCallbacks();
                                }
                            }
                        });
                    }

                    takeSpeedSample();

                    // stopSampling's interrupt lands here, and the resulting InterruptedException
                    // is caught below, which ends run.
                    Thread.sleep(intervalMs);
                }
            } catch (Exception e) {
            }
        }

        public void stopSampling() {
            stopRequested = true;

            // Unregister callbacks
            repository.stopCellDataSourceCallbacks();
            repository.stopNetworkDataSourceCallbacks();

            interrupt();
        }
    }

    /**
     * Stops the sampler, then writes each stored sample to the log; the list itself is left intact
     * for the result.
     */
    public void stopSpeedSampler() {
        if (speedSampler!=null) {
            speedSampler.stopSampling();
        }

        try {
            for (String s : speedSamples) {
                JSONObject servicePoint = new JSONObject(s);

                // Rate is in bytes per second, so shifting left by 3 gives bits and dividing by
                // 1000 gives kbps; for example, 200000 B/s becomes 1600 kbps.
                String mdLogString = "Sample: "+servicePoint.getLong("elapsed")+" ms   "+servicePoint.getLong("size")+" bytes   "+((servicePoint.getLong("rate") << 3) / 1000)+" kbps";
                BralatroTools.logInfo(getClass().getName(), mdLogString);
            }
        }
        catch (Exception e) {
            BralatroTools.logException(VideoDownloadTestTask.class.getName(), e);
        }
    }

    public void startSpeedSampler() {
        // New list to ensure any answers don't write into an existing collection
        speedSamples = new ArrayList<String>();
        sampleStartTime = SystemClock.elapsedRealtime();
        previousSample = null;

        // Any earlier sampler is stopped before the new one starts.
        if (speedSampler!=null) {
            speedSampler.stopSampling();
        }
        
        speedSampler = new SpeedSamplerThread(minSampleDuration);
        speedSampler.start();
    }

    /**
     * Before doTask the handler is null; the resulting exception is caught and ignored.
     */
    public void killTimeout() {
        try {
            mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
        }
        catch (Exception e) {

        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * Synchronized on the task, so an error and a completion arriving together cannot both report;
     * the first cancels the task and the second finds it cancelled.
     */
    public void downloadThreadError(VideoDownloadThread videoDownloadThread, Exception e, VideoDownloadTestResult result) {
        synchronized (this) {
            try {
                if (!isCancelled()) {
                    cancel();

                    BralatroTools.log(getClass().getName(), "VideoDownload Thread " + videoDownloadThread.getThreadNumber() + " finished with error, ending download test");

                    // With a single thread, the failing thread is the only one, so nothing else
                    // needs cancelling.
                    if (downloadThreads.length != 1) {
                        for (int i = 0; i < downloadThreads.length; i++) {
                            downloadThreads[i].cancel();
                        }
                    }

                    getListener().taskError(this, e, result);
                }
            } catch (Exception e2) {
            }
        }
    }

    public void downloadThreadComplete(VideoDownloadThread videoDownloadThread, VideoDownloadTestResult result) {
        synchronized (this) {
            try {
                if (!isCancelled()) {
                    cancel();

                    BralatroTools.log(getClass().getName(), "Video download thread " + videoDownloadThread.getThreadNumber() + " finished, ending download test");

                    // With one thread its own result is passed on; with several, all the thread
                    // results are merged into a new result.
                    if (downloadThreads.length != 1) {
                        // MUST have multiple threads
                        DownloadTestResult downThreadResult = null;

                        long downloadDuration = 0;
                        long avgSpeed = 0;
                        long maxSpeed = 0;
                        long bytesDownloaded = 0;

                        for (int i = 0; i < downloadThreads.length; i++) {
                            downloadThreads[i].cancel();

                            downThreadResult = downloadThreads[i].getResults();

                            BralatroTools.log(getClass().getName(), "VideoDownloadThread " + i + ": " + downThreadResult.toString());

                            // Speeds and sizes are summed because the threads run in parallel; for
                            // example, averages of 2000 and 3000 give 5000.
                            avgSpeed += downThreadResult.getAvgSpeed();
                            maxSpeed += downThreadResult.getMaxSpeed();
                            bytesDownloaded += downThreadResult.getSize();

                            // Duration is the longest thread's, not the sum: 4000 ms and 5000 ms
                            // give 5000 ms.
                            if (downThreadResult.getDuration() > downloadDuration) {
                                // use the thread that took the longest as the duration of this test
                                downloadDuration = downThreadResult.getDuration();
                            }
                        }

                        VideoDownloadTestResult videoDownloadResult = new VideoDownloadTestResult();

                        videoDownloadResult.setDuration(downloadDuration);
                        videoDownloadResult.setSize(bytesDownloaded);
                        videoDownloadResult.setAvgSpeed(avgSpeed);
                        videoDownloadResult.setMaxSpeed(maxSpeed);
                        // URL and technology come from the thread that finished first.
                        videoDownloadResult.setUrl(result.getUrl());
                        videoDownloadResult.setTechnology(result.getTechnology());

                        videoDownloadResult.setMobileDataState(getMobileDataState());

                        videoDownloadResult.setJsonSpeedSamples(speedSamples);

                        getListener().taskComplete(this, videoDownloadResult);
                    } else {
                        result.setJsonSpeedSamples(speedSamples);

                        getListener().taskComplete(this, result);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void doTask() {
        // The listener hears of the start before the timeout is armed and the threads run.
        getListener().taskStarted(this);

        // Implement a timeout for the test
        mTimeoutHandler = new Handler(Looper.getMainLooper());
        // Fires on the main looper after the test's timeout in milliseconds, unless killTimeout
        // removes it first.
        mTimeoutHandler.postDelayed(mTimeoutRunnable, getTest().getTimeout());

        try {
            // Setup the downloadThreads for downloading
            downloadThreads = new VideoDownloadThread[1];
            // Each thread gets its index and the sample duration, then the five stream profiles in
            // rising resolution order, and is started before the sampler.
            for (int i=0; i < downloadThreads.length; i++) {

                downloadThreads[i] = new VideoDownloadThread(this, i, minSampleDuration);
                
                downloadThreads[i].addVirtualVideoDownload(virtualDownload240);
                downloadThreads[i].addVirtualVideoDownload(virtualDownload360);
                downloadThreads[i].addVirtualVideoDownload(virtualDownload480);
                downloadThreads[i].addVirtualVideoDownload(virtualDownload720);
                downloadThreads[i].addVirtualVideoDownload(virtualDownload1080);

                downloadThreads[i].start();
            }

            // If thread setup throws, this line is skipped and no sampler runs.
            startSpeedSampler();
        }
        catch (Exception e) {
            BralatroTools.logException(VideoDownloadTestTask.class.getName(), e);
        }
    }

    @Override
    public void cancelTask() {
        // The timeout is removed first so it cannot report after cancellation.
        killTimeout();
        try
        {
            // downloadThreads is null if doTask never ran; the catch covers that case so
            // stopSpeedSampler still runs.
            for (int i=0; i < downloadThreads.length; i++) {
                downloadThreads[i].cancel();
            }
        }
        catch (Exception e) {

        }

        stopSpeedSampler();
    }

    private String getMobileDataState() {
        return BralatroNetworkTools.isMobileDataConnected(context)?
                "connected" : "disconnected";
    }

    /**
     * Bitrates are in bits per second, as VirtualVideoDownload divides by 8000 to get bytes per
     * millisecond; for example, 528000 for 240p gives 66 bytes per ms.
     */
    public VideoDownloadTestTask(BaseTest test, TestTaskListener listener, Context context) {
        super(test, listener);

        this.context = context;

        virtualDownload240 = new VirtualVideoDownload(240, 528000);
        virtualDownload360 = new VirtualVideoDownload(360, 878000);
        virtualDownload480 = new VirtualVideoDownload(480, 1128000);
        virtualDownload720 = new VirtualVideoDownload(720, 2628000);
        virtualDownload1080 = new VirtualVideoDownload(1080, 4628000);

        // Overrides the 250 ms default before doTask can use it.
        minSampleDuration = MccServiceSettings.getDownloadMinimumSampleDuration(this.context);
    }
}
