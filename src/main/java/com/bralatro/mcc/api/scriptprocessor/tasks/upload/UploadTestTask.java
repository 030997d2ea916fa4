/*
 * Runs a timed upload speed test: doTask checks for a network connection and times DNS, then
 * starts one or four UploadThread workers and a SpeedSampler thread that periodically totals their
 * transferred bytes into an UploadTestResult. Each sample stores a per-interval chunk in a
 * speed-sorted list, and once eight chunks exist the minimum, average and maximum speeds come from
 * averaged quartile slices of that list. Main-looper handlers drive a timeout and a 200 ms
 * progress loop, while worker completion, worker error and timeout each end the task through
 * cancel() and a listener callback. testResult, the sample lists and lastSampleJson are shared
 * between the sampler thread and these callbacks, and startSpeedSampler must run after
 * uploadThreads is filled, because every sample reads each worker's counters.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.upload;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.bralatro.datacollectorlib.NetworkStateRepository;
import com.bralatro.datacollectorlib.model.NetworkDataModel;
import com.bralatro.datacollectorlib.telephony.BralatroTelephonyManager;
import com.bralatro.mcc.api.MccServiceSettings;
import com.bralatro.mcc.api.scriptprocessor.parser.BaseTest;
import com.bralatro.mcc.api.scriptprocessor.parser.UploadTest;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTask;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTaskListener;
import com.bralatro.mcc.api.scriptprocessor.tasks.TimedDataChunk;
import com.bralatro.mcc.api.scriptprocessor.tasks.dns.DnsResult;
import com.bralatro.mcc.api.scriptprocessor.tasks.dns.DnsTimeProvider;
import com.bralatro.mcc.api.tools.BralatroNetworkTools;
import com.bralatro.mcc.api.tools.BralatroTools;
import com.bralatro.mcc.api.tools.SdCardTools;
import com.bralatro.mcc.api.types.DataSnapshotProvider;
import com.bralatro.timesyncapi.BralatroTime;

import io.reactivex.Observable;

import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class UploadTestTask extends TestTask {

    /**
     * Used for the network repositories, settings lookups, connectivity checks and registering the
     * debug CSV file.
     */
    private final Context context;

    /**
     * Assigned in doTask with one or four workers, so it is null until the network and DNS checks
     * have passed.
     */
    private UploadThread[] uploadThreads;
    /**
     * Replaced in the constructor by the configured value; it serves as the sampler's interval and
     * initial delay, is passed to each UploadThread, and is the cut-off below which elapsed time
     * counts as zero.
     */
    private long minSampleDuration = 250;
    /**
     * Holds one JSON string per sample; each new testResult receives this same list object, and
     * startSpeedSampler replaces it with a fresh list.
     */
    private ArrayList<String> jsonSpeedSamples = new ArrayList<>();
    /**
     * Set by startSpeedSampler to the start moment plus minSampleDuration, so sample elapsed times
     * are measured from one interval after the start.
     */
    private long sampleEndTime = 0;
    /**
     * The previous sample, whose size and elapsed values are subtracted to get the bytes and time
     * of the current interval.
     */
    private JSONObject lastSampleJson = null;
    private String debugLog = "";

    /**
     * Rebuilt by every sample and null until the first one, which is why updateProgress and the
     * completion path may see no result yet.
     */
    private UploadTestResult testResult = null;

    /**
     * Non-empty interval chunks kept in ascending getSpeed() order, so quartile slices can be
     * averaged by index.
     */
    private ArrayList<TimedDataChunk> sortedSamples = null;
    /**
     * The same chunks in arrival order, read only when writing the debug CSV.
     */
    private ArrayList<TimedDataChunk> unsortedSamples = null;

    /**
     * Posted to mProgressHandler; updateProgress reposts it, which forms a loop that stops once
     * the task is cancelled or the callbacks are removed.
     */
    public Runnable mProgressRunnable = new Runnable()
    {
        public void run()
        {
            updateProgress();
        }
    };
    public Handler mProgressHandler;

    /**
     * Stays -1 unless a DNS lookup in doTask succeeded, and is copied into every result, including
     * error and timeout results.
     */
    private long dnsTime = -1;

    /** This runnable gets invoked when the timeout expires, causing the TestTask to be cancelled. */
    public Runnable mTimeoutRunnable = new Runnable()
    {
        public void run()
        {
            taskTimedOut();
        }
    };
    /** This handler is used to set a timeout on the upload test. */
    public Handler mTimeoutHandler;

    /**
     * Called by a worker that failed; the lock and the isCancelled check keep error, completion
     * and progress handling from running at the same time, and cancel() comes first so later
     * callers see the task as ended.
     */
    public void uploadThreadError(UploadThread thread, Exception exception, int errorCode) {
        synchronized (this) {
            try {
                if (!isCancelled()) {
                    cancel();

                    UploadTestResult result = new UploadTestResult();
                    result.setErrorCode(errorCode);
                    result.setUrl(((UploadTest) getTest()).getUrl());

                    BralatroTools.log(getClass().getName(), "Upload Thread " + thread.getThreadNumber() + " finished with error, ending upload test");

                    result.setDnsTime(dnsTime);

                    // With a single worker, that worker is the caller, so the others only need
                    // cancelling when there are several.
                    if (uploadThreads.length != 1) {
                        for (int i = 0; i < uploadThreads.length; i++) {
                            uploadThreads[i].cancel();
                        }
                    }

                    getListener().taskError(this, exception, result);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * The first worker to finish ends the whole test and reports the latest sampled testResult,
     * which is null if no sample has been taken yet.
     */
    public void uploadThreadComplete(UploadThread thread) {
        synchronized (this) {
            try {
                if (!isCancelled()) {
                    cancel();

                    BralatroTools.log(getClass().getName(), "Upload Thread " + thread.getThreadNumber() + " finished, ending upload test");

                    getListener().taskComplete(this, testResult);
                }
            } catch (Exception e) {
                BralatroTools.logException(UploadTestTask.class.getName(), e);
            }
        }
    }

    /**
     * Runs on the main looper, hands the current result to the listener, then schedules itself
     * again 200 ms later while the task is still running.
     */
    public void updateProgress() {
        synchronized (this) {
            try {
                if (!isCancelled()) {

                    if (testResult != null) {
                        getListener().taskProgressUpdated(this, testResult);
                    }

                    // check task hasn't been cancelled since this method was started
                    if (!isCancelled()) {
                        // run updateProgress again in 200ms
                        mProgressHandler.postDelayed(mProgressRunnable, 200);
                    }
                }
            } catch (Exception e) {
                BralatroTools.logException(UploadTestTask.class.getName(), e);
            }
        }
    }

    /**
     * Runs from mTimeoutRunnable after the test's timeout; it reports a fresh result flagged as
     * timed out with error code 4, the URL and dnsTime, not the sampled speeds.
     */
    public void taskTimedOut() {
        if (!isCancelled()) {
            cancel();

            String url = ((UploadTest) getTest()).getUrl();
            UploadTestResult result = new UploadTestResult();
            result.setTimedOut(true);
            result.setErrorCode(4);
            result.setUrl(url);

            result.setDnsTime(dnsTime);

            getListener().taskTimedOut(this, result);
        }
    }

    /**
     * Background thread that calls takeAlternateSpeedSample every sampleInterval ms and keeps the
     * repository's cell and network callbacks alive while it samples.
     */
    class SpeedSampler extends Thread {
        public boolean stopRequested = false;
        private final NetworkStateRepository repository;

        private long sampleInterval;
        private long initialDelay;

        @Override
        public void run() {
            try {
                stopRequested = false;

                BralatroTelephonyManager.getInstance(context).setupBralatroTelephonyManager(context);

                // The callback starts are posted to the main looper instead of being called on
                // this sampler thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        repository.startCellDataSourceCallbacks();
                        repository.startNetworkDataSourceCallbacks();
                    }
                });

                // An interval of 10 ms or less sets stopRequested, so the loop below never runs
                // and no samples are taken.
                if (sampleInterval <= 10) {
                    stopSampling();
                }

                if(initialDelay > 0) {
                    try {
                        Thread.sleep(initialDelay);
                    } catch (Exception e) {
                    }
                }

                // stopSampling interrupts the sleep below; the resulting InterruptedException
                // lands in the outer catch, which ends run.
                while (!stopRequested) {
                    // Callbacks that have stopped are restarted on each pass, so the network and
                    // cell data read by the samples stays current.
                    final boolean networkStopped = !repository.getNetworkDataSource().getAreCallbacksRunning();
                    final boolean cellStopped = !repository.getCellInfoSource().getAreCallbacksRunning();
                    if(networkStopped || cellStopped) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if(networkStopped) {
                                    repository.startNetworkDataSourceCallbacks();
                                }
                                if(cellStopped) {
                                    repository.startCellDataSourceCallbacks();
                                }
                            }
                        });
                    }

                    takeAlternateSpeedSample();

                    Thread.sleep(sampleInterval);
                }
            } catch (Exception e) {
            }
        }

        /**
         * Sets the stop flag, stops both callback sources and interrupts the thread so that a
         * pending sleep ends at once.
         */
        public void stopSampling() {
            stopRequested = true;
            repository.stopCellDataSourceCallbacks();
            repository.stopNetworkDataSourceCallbacks();
            interrupt();
        }

        public SpeedSampler(long sampleInterval, long initialDelay) {
            this.sampleInterval = sampleInterval;
            this.initialDelay = initialDelay;

            repository = NetworkStateRepository.Companion.getInstance(context);
        }
    }

    /**
     * Builds one sample: it totals bytes across the workers, works out the interval since the
     * previous sample, records a JSON snapshot, files the interval chunk in speed order and
     * replaces testResult with updated totals and speeds.
     */
    public void takeAlternateSpeedSample() {
        try {
            // With minSampleDuration 250 and a start at 1000 ms, sampleEndTime is 1250; a sample
            // at 1400 gives 150, which is under 250 and becomes 0, while one at 1600 gives 350.
            long sampleElapsed = SystemClock.elapsedRealtime() - this.sampleEndTime;
            if (sampleElapsed<this.minSampleDuration)
            {
                sampleElapsed = 0; // ignore samples shorter than the minimum duration
            }
            long totalSize = 0;
            long totalPing = 0;
            int pingCount = 0;
            String technology = "Unknown";
            int technologyType = 0;

            // Ping is averaged only over workers reporting a positive ping, and the technology is
            // taken from the first worker that reports a nonzero type.
            for (UploadThread uploadThread : uploadThreads) {
                totalSize += uploadThread.getTransferSizeBytes();
                if (uploadThread.getPingTime() > 0) {
                    totalPing += uploadThread.getPingTime();
                    pingCount += 1;
                }
                if (technologyType==0) {
                    technologyType = uploadThread.getTechnologyType();
                    technology = uploadThread.getTechnologyTypeString();
                }
            }

            long totalSpeed = 0;
            long sampleSize = 0;

            long sampleDuration = sampleElapsed;

            // Without a previous sample, sampleSize stays 0 and this first sample adds no chunk;
            // afterwards both values are differences from the last sample.
            if (this.lastSampleJson != null) {
                long lastSize = this.lastSampleJson.getLong("size");
                long lastElapsed = this.lastSampleJson.getLong("elapsed");

                sampleSize = totalSize - lastSize;
                sampleDuration = sampleElapsed - lastElapsed;
            }

            long sampleSpeed = 0;
            // Speeds are bytes per second: 50000 bytes over a 250 ms interval gives 1000 * 50000 /
            // 250 = 200000.
            if (sampleSize > 0 && sampleDuration > 0) {
                sampleSpeed = (1000 * sampleSize) / sampleDuration;
            }
            if (totalSize > 0 && sampleElapsed > 0) {
                totalSpeed = (1000 * totalSize) / sampleElapsed;
            }

            // In debug mode, each sample appends a CSV row with total elapsed time, each worker's
            // bytes, total bytes and the interval's duration, bytes and rate; the header is
            // written before the first row.
            if (MccServiceSettings.DEBUG_MODE_ENABLED) {
                String totalUploadMetrics = sampleElapsed + "";
                String sampleMetrics = "";

                for (UploadThread uploadThread : uploadThreads) {
                    totalUploadMetrics += "," + uploadThread.getTransferSizeBytes();
                }

                sampleMetrics += "," + totalSize + ",";
                sampleMetrics += sampleDuration + ",";
                sampleMetrics += sampleSize + ",";
                sampleMetrics += sampleSpeed;
                sampleMetrics += "\n";

                if (debugLog.length() == 0) {
                    String startLine = "Total Elapsed";
                    for (int i = 0; i < uploadThreads.length; i++) {
                        startLine += ",Thread " + i + " UL";
                    }
                    startLine += ",Total UL,Sample Elapsed,Sample UL,Sample Rate\n";

                    debugLog += startLine;
                }

                debugLog += (totalUploadMetrics + sampleMetrics);
            }

            // The service point snapshot is extended with this sample's totals and rate, then kept
            // both as lastSampleJson and as a string in jsonSpeedSamples.
            JSONObject jo = DataSnapshotProvider.Companion.getInstance(context).getServicePoint();
            jo.put("elapsed", sampleElapsed);
            jo.put("size", totalSize);
            jo.put("rate", sampleSpeed);
            jo.put("mobile_data_state", getMobileDataState());

            // hold onto this for calculating sampleSize for the next sample
            this.lastSampleJson = jo;

            String jsonSample = jo.toString();

            this.jsonSpeedSamples.add(jsonSample);


            TimedDataChunk chunk = new TimedDataChunk(sampleElapsed, sampleDuration, sampleSize, null);

            // Intervals that moved no bytes are left out of both chunk lists, so they do not pull
            // the quartile averages down.
            if (sampleSize > 0)
            {
                unsortedSamples.add(chunk);

                if (sortedSamples.isEmpty())
                {
                    sortedSamples.add(chunk);
                }
                else
                {
                    // The chunk is inserted before the first entry that is at least as fast, or
                    // appended after the last entry, which keeps the list in ascending order.
                    for (int i = 0; i < sortedSamples.size(); i++)
                    {
                        if (sortedSamples.get(i).getSpeed()>=chunk.getSpeed())
                        {
                            sortedSamples.add(i,chunk);

                            break;
                        }

                        if (i==sortedSamples.size()-1)
                        {
                            sortedSamples.add(chunk);

                            break;
                        }
                    }
                }
            }

            long minSpeed = totalSpeed;
            long maxSpeed = totalSpeed;
            // With fewer than eight chunks, min, average and max all equal the overall rate; with
            // eight, quartile is 2 and the loop averages indices 0-3 for min, 2-5 for average and
            // 3-6 for max.
            if (sortedSamples.size()>=8)
            {
                long minSum = 0;
                long avgSum = 0;
                long maxSum = 0;
                int quartile = sortedSamples.size() / 4;

                for (int i = 0; i < quartile*2; i++)
                {
                    minSum += sortedSamples.get(i).getSpeed();
                    avgSum += sortedSamples.get(quartile + i).getSpeed();
                    maxSum += sortedSamples.get(quartile + quartile/2 + i).getSpeed();
                }

                minSpeed = (long) (minSum / (double) (quartile*2));
                totalSpeed = (long) (avgSum / (double) (quartile*2));
                maxSpeed = (long) (maxSum / (double) (quartile*2));
            }

            testResult = new UploadTestResult();
            testResult.setDuration(sampleElapsed);
            testResult.setSize(totalSize);
            testResult.setAvgSpeed(totalSpeed);
            testResult.setMaxSpeed(maxSpeed);
            testResult.setMinSpeed(minSpeed);
            testResult.setDnsTime(dnsTime);
            testResult.setUrl(((UploadTest) getTest()).getUrl());
            testResult.setTechnologyType(technologyType);
            testResult.setTechnology(technology);
            testResult.setMobileDataState(getMobileDataState());
            testResult.setJsonSpeedSamples(jsonSpeedSamples);

            // The multithreaded flag is set only when more than one worker was started.
            if (uploadThreads.length > 1) {
                testResult.setMultithreaded(true);
            }

            if (pingCount > 0) {
                testResult.setPingTime(totalPing / pingCount);
            }
        } catch (Exception e) {
            BralatroTools.logException(UploadTestTask.class.getName(), e);
        }
    }

    /**
     * Stops the sampler and, in debug mode only, logs every sample, then writes the per-sample
     * CSV, both chunk lists and device and test details to a file.
     */
    public void stopSpeedSampler() {
        if (speedSampler != null) {
            speedSampler.stopSampling();
        }
        try {
            if (MccServiceSettings.DEBUG_MODE_ENABLED) {
                for (String str : jsonSpeedSamples) {
                    JSONObject jo = new JSONObject(str);
                    // The rate is in bytes per second, so shifting left by three and dividing by
                    // 1000 gives kbps: 200000 becomes 1600.
                    BralatroTools.logInfo(getClass().getName(), "Sample: " + jo.getLong("elapsed") + " ms   " + jo.getLong("size") + " bytes   " + ((jo.getLong("rate") << 3) / 1000) + " kbps");
                }

                if (unsortedSamples != null)
                {
                    debugLog += "\n";
                    debugLog += "Unsorted Samples";
                    debugLog += " (zero byte samples removed)";
                    debugLog += "\n";
                    debugLog += "Sample Bytes, Sample Elapsed, Sample Rate\n"; 

                    for (TimedDataChunk sample : unsortedSamples)
                    {
                        debugLog += (sample.getBytes() + "," + sample.getDuration() + "," + sample.getSpeed() + "\n");
                    }
                }

                if (sortedSamples != null) {
                    debugLog += "\n";
                    debugLog += "Sorted Samples";
                    debugLog += " (zero byte samples removed)";
                    debugLog += "\n";
                    debugLog += "Sample Bytes, Sample Elapsed, Sample Rate\n";

                    // The AVG START and AVG END markers enclose indices quartile up to 3 *
                    // quartile, the slice that takeAlternateSpeedSample averages for the reported
                    // average speed.
                    int quartile = sortedSamples.size()/4;

                    int sampleNo = 0;
                    for (TimedDataChunk sample : sortedSamples)
                    {
                        if (sampleNo == quartile) {
                            debugLog += "AVG START\n";
                        }
                        if (sampleNo == (quartile + (quartile*2))) {
                            debugLog += "AVG END\n";
                        }
                        debugLog += (sample.getBytes() + "," + sample.getDuration() + "," + sample.getSpeed() + "\n");

                        sampleNo++;
                    }
                }

                debugLog += "\n\n";
                debugLog += "Total Upload," + testResult.getSize() + "\n";
                debugLog += "Total Elapsed," + testResult.getDuration() + "\n";
                debugLog += "Speed Avg, " + testResult.getAvgSpeed() + "\n";
                debugLog += "Speed Max, " + testResult.getMaxSpeed() + "\n";

                // The overall rate is written only for a positive duration, which avoids dividing
                // by zero.
                if (testResult.getDuration()>0)
                {
                    debugLog += "Speed (UL/Time)," + ((1000*testResult.getSize())/testResult.getDuration()) + "\n\n";
                }

                debugLog += "Wi-Fi Connected, " + BralatroNetworkTools.isWifiConnected(context) + "\n";
                debugLog += "Technology," + testResult.getTechnology() + "\n";
                debugLog += "Manufacturer," + Build.MANUFACTURER + "\n";
                debugLog += "Model," + Build.MODEL + "\n";
                debugLog += "Android OS," + Build.VERSION.RELEASE + "\n";
                debugLog += "Time," + BralatroTools.utcToPrettyTimestamp(BralatroTime.currentTimeMillis()) + "\n";
                debugLog += "IMSI," + BralatroTools.getImsi(context) + "\n";
                debugLog += "IMEI," + BralatroTools.getImei(context) + "\n";
                debugLog += "URL," + testResult.getUrl() + "\n\n";

                debugLog += "App Version," + BralatroTools.getAppName(context, "MCC-API") + " " + BralatroTools.getHostingAppVersionName(context) + " (" + BralatroTools.getHostingAppVersionCode(context) + ")" + "\n";
                debugLog += "API Version,3.7.1(2022034)\n";

                // The CSV name carries the current time, so each run writes a new file, which is
                // then registered with the context.
                String filename = SdCardTools.savesBytesToFile("aptus", "speedtest_upload_data_" + BralatroTime.currentTimeMillis() + ".csv", debugLog.getBytes());
                SdCardTools.registerFile(context, filename);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Clears all per-run sample state, stops any earlier sampler and starts a new one whose first
     * sample comes one minSampleDuration after the start.
     */
    public void startSpeedSampler() {
        jsonSpeedSamples = new ArrayList<String>();
        lastSampleJson = null;
        testResult = null;
        sortedSamples = new ArrayList<>();
        unsortedSamples = new ArrayList<>();

        debugLog = "";

        if (speedSampler != null) {
            speedSampler.stopSampling();
        }

        sampleEndTime = SystemClock.elapsedRealtime() + minSampleDuration;



        speedSampler = new SpeedSampler(minSampleDuration,minSampleDuration);
        speedSampler.start();
    }

    private SpeedSampler speedSampler;

    /**
     * Failures are ignored, which covers mTimeoutHandler still being null when doTask never set up
     * a timeout.
     */
    public void killTimeout() {
        try {
            mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
        } catch (Exception e) {
        }
    }

    /**
     * mProgressHandler exists only when progress updates were requested, hence the null check.
     */
    public void killProgressUpdates() {
        try {
            if (mProgressHandler != null) {
                mProgressHandler.removeCallbacks(mProgressRunnable);
            }
        } catch (Exception e) {
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * Checks connectivity first and reports error 6 if there is none; otherwise it times DNS,
     * announces the start, arms the timeout, starts the workers and the sampler, and optionally
     * begins progress updates.
     */
    @Override
    public void doTask() {
        // We want to start the network state monitors so the information is current
        // Then find out if network connected
        final NetworkStateRepository repository = NetworkStateRepository.Companion.getInstance(context);
        Observable<Boolean> networkConnected =
                repository.getNetworkDataSource().getWifiDataConnectedObservable()
                        .mergeWith(
                                repository.getNetworkDataSource().
                                        getCellularDataConnectedObservable()
                        );

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                repository.startNetworkDataSourceCallbacks();
            }
        });

        try {
            // Waits up to 200 ms for the first Wi-Fi or cellular connected value so the snapshot
            // is current; a timeout is ignored and the snapshot is read anyway.
            networkConnected.timeout(200, TimeUnit.MILLISECONDS).blockingFirst();
        } catch (Exception ignore) {}

        String url = ((UploadTest) getTest()).getUrl();
        NetworkDataModel networkInfo = repository.getNetworkDataSource().getNetworkInfoSnapshot(0);
        repository.stopNetworkDataSourceCallbacks();

        // Start processing results now we know we have a connection
        Boolean isNetworkConnected = networkInfo.getNetworkConnected();
        // A null connection state counts as not connected and takes the error branch.
        if (isNetworkConnected != null && isNetworkConnected) {

            // Get DNS time, if applicable
            try {
                String primaryDns = networkInfo.getPrimaryDns();
                String secondaryDns = networkInfo.getSecondaryDns();

                // DNS is timed only when at least one DNS server is known, and any exception here
                // is ignored, leaving dnsTime at -1.
                if (primaryDns != null || secondaryDns != null) {
                    URL urlUrl = new URL(url);

                    DnsTimeProvider dnsTimeProvider = new DnsTimeProvider(context);
                    DnsResult result = dnsTimeProvider.getDnsTime(urlUrl.getHost(), primaryDns, secondaryDns);

                    // A DNS error code above zero ends the task before taskStarted, so no timeout,
                    // workers or sampler are ever started.
                    if (result.getErrorCode()>0) {
                        Exception exception = new Exception(ERROR_CODES[result.getErrorCode()]);

                        UploadTestResult uploadTestResult = new UploadTestResult();
                        uploadTestResult.setErrorCode(result.getErrorCode());
                        uploadTestResult.setUrl(url);

                        getListener().taskError(this, exception, uploadTestResult);

                        return;
                    } else {
                        dnsTime = result.getTime();
                    }
                }
            } catch (Exception e) {}


            getListener().taskStarted(this);

            // setup timeout
            mTimeoutHandler = new Handler(Looper.getMainLooper());
            // The timeout is posted to the main looper and removed by killTimeout when the task is
            // cancelled.
            mTimeoutHandler.postDelayed(mTimeoutRunnable, getTest().getTimeout());

            try {
                // Four workers are used only when the test asks for multiple threads and the
                // device is on Wi-Fi, LTE or NR; all other cases use one.
                int uploadThreadCount = 1;
                if(((UploadTest) getTest()).useMultipleThreads()) {
                    if(BralatroNetworkTools.isWifiConnected(context)) {
                        uploadThreadCount = 4;
                    } else {
                        int mobileDataType = BralatroNetworkTools.getMobileDataConnectionType(context);
                        if(mobileDataType==TelephonyManager.NETWORK_TYPE_LTE || mobileDataType == TelephonyManager.NETWORK_TYPE_NR) {
                            uploadThreadCount = 4;
                        } else {
                            uploadThreadCount = 1;
                        }
                    }
                }

                uploadThreads = new UploadThread[uploadThreadCount];

                for (int i = 0; i < uploadThreads.length; i++) {
                    uploadThreads[i] = new UploadThread(this, i, minSampleDuration);

                    uploadThreads[i].start();
                }

                // The sampler starts only after every worker exists, because each sample reads all
                // of uploadThreads.
                startSpeedSampler();

                // start checking for progress updates shortly
                if (getPostProgressUpdates()) {
                    mProgressHandler = new Handler(Looper.getMainLooper());
                    // The first progress update comes after 50 ms; updateProgress then repeats
                    // every 200 ms.
                    mProgressHandler.postDelayed(mProgressRunnable, 50);
                }
            } catch (Exception e) {
                BralatroTools.logException(UploadTestTask.class.getName(), e);
            }
        } else {
            UploadTestResult result = new UploadTestResult();
            result.setErrorCode(6);
            result.setUrl(url);
            getListener().taskError(this, new Exception(ERROR_CODES[6]), result);
        }
    }

    /**
     * Removes the pending timeout and progress callbacks, cancels every worker and stops the
     * sampler, which in debug mode also writes the CSV.
     */
    @Override
    public void cancelTask() {
        killTimeout();
        killProgressUpdates();

        // The catch also covers uploadThreads never being assigned, as happens when doTask ended
        // on a network or DNS error.
        try {
            for (int i = 0; i < uploadThreads.length; i++) {
                uploadThreads[i].cancel();
            }
        } catch (Exception e) {
        }

        stopSpeedSampler();
    }

    /**
     * Gives the string stored both in each sample's JSON and in the result.
     */
    private String getMobileDataState() {
        if (BralatroNetworkTools.isMobileDataConnected(context)) {
            return "connected";
        }

        return "disconnected";
    }

    /**
     * The configured minimum sample duration replaces the 250 ms default before any sampling can
     * start.
     */
    public UploadTestTask(BaseTest test, TestTaskListener listener, Context context) {
        super(test, listener);

        this.context = context;

        minSampleDuration = MccServiceSettings.getUploadMinimumSampleDuration(context);
    }
}
