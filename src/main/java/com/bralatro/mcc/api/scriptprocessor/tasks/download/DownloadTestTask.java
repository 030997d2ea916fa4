/*
 * Runs a download speed test: it checks that a network is connected, optionally times a DNS lookup
 * of the URL's host, then starts one or four DownloadThread workers and a SpeedSampler thread. The
 * sampler periodically sums the workers' transferred bytes into JSON samples and a fresh
 * DownloadTestResult, which a main-looper runnable reports as progress every 200 ms. Worker
 * completion, worker error and the main-looper timeout each skip reporting when isCancelled() is
 * already true, and otherwise call cancel() before telling the listener. startSpeedSampler() must
 * run before any sample is taken, because it creates the sample lists and sets the elapsed-time
 * origin. In debug mode, stopping the sampler also writes a CSV file describing the run.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.download;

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
import com.bralatro.mcc.api.scriptprocessor.parser.DownloadTest;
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
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class DownloadTestTask extends TestTask {
    private final Context context;
    /**
     * One worker per connection, created in doTask(); the sampler reads their byte counts, ping
     * times and technology on every sample.
     */
    private DownloadThread[] downloadThreads;
    /**
     * In milliseconds; the constructor replaces the default with a configured value, which then
     * serves both as the sampler's sleep interval and as the least elapsed time counted.
     */
    private long minSampleDuration = 250;
    /**
     * One JSON string per sample; the same list is handed to every result built by
     * takeAlternateSpeedSample().
     */
    private ArrayList<String> jsonSpeedSamples = new ArrayList<String>();
    private SpeedSampler speedSampler;
    private long samplingStartTime = 0;
    /**
     * Previous sample, used to work out the bytes and time of the current interval; null before
     * the first sample.
     */
    private JSONObject lastSpeedSample = null;
    /**
     * CSV text, built only when debug mode is on and written out by stopSpeedSampler().
     */
    private String debugLog = "";
    /**
     * Latest sampled result; null until the first sample, and reported by both progress updates
     * and completion.
     */
    private DownloadTestResult testResult = null;
    /**
     * Chunks with a non-zero byte count, kept in ascending order of getSpeed().
     */
    private ArrayList<TimedDataChunk> sortedSamples = null;
    private ArrayList<TimedDataChunk> unsortedSamples = null;
    public Handler mProgressHandler;
    /**
     * Posted on the main looper; each run reposts itself while the task is not cancelled.
     */
    public Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    /**
     * Stays -1 unless a DNS lookup in doTask() succeeds; copied into every result.
     */
    private long dnsTime = -1;

    public Handler mTimeoutHandler;
    /**
     * Posted once by doTask() with the test's timeout as delay; killTimeout() removes it.
     */
    public Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            taskTimedOut();
        }
    };

    /**
     * Runs on the main looper and reschedules itself every 200 ms, so updates stop only through
     * cancellation or killProgressUpdates(); nothing is sent until the first sample exists.
     */
    public void updateProgress() {
    synchronized (this) {
            try {
                if (!this.isCancelled()) {
                    if (testResult != null){
                        getListener().taskProgressUpdated(this, testResult);
                    }

                    // Only post another if we're still not finished
                    if ((!isCancelled())) {
                        mProgressHandler.postDelayed(mProgressRunnable, 200);
                    }
                }
            } catch (Exception e) {
                BralatroTools.logException(DownloadTestTask.class.getName(), e);
            }
        }
    }

    /**
     * Reports a result carrying only the URL, the DNS time, the timed-out flag and error code 4,
     * not the sampled speeds; nothing happens if the task was already cancelled.
     */
    public void taskTimedOut() {
        if (!this.isCancelled()) {
            this.cancel();

            String url = ((DownloadTest) getTest()).getUrl();

            DownloadTestResult result = new DownloadTestResult();
            result.setTimedOut(true);
            result.setErrorCode(4);
            result.setUrl(url);
            result.setDnsTime(this.dnsTime);
            getListener().taskTimedOut(this, result);
        }
    }

    /**
     * Called by SpeedSampler once per interval. For example, if the last sample saw 1,000,000
     * bytes at 500 ms and now 1,500,000 bytes are done at 750 ms, the interval is 500,000 bytes
     * over 250 ms, giving 2,000,000 bytes per second. Any exception is logged and that sample is
     * lost.
     */
    public void takeAlternateSpeedSample() {
        try {
            long totalDataTransferred = 0;

            long elapsed = SystemClock.elapsedRealtime();
            String mobileDataState = getMobileDataState();
            long sampleElapsed;
            long sampleSize;
            long sampleSpeed;
            long totalPing = 0;
            long numPings = 0;
            long totalElapsed = elapsed - samplingStartTime;

            int technologyType = 0;
            String technologyString = "Unknown";


            // Make sure we ignore any samples less than the minimum sample duration
            if (totalElapsed < minSampleDuration) {
                totalElapsed = 0;
            }

            // Add up all the data transferred on all threads
            for (DownloadThread thread : downloadThreads) {
                totalDataTransferred += thread.getTotalDataTransferred();

                if (thread.getPingTime() > 0) {
                    totalPing += thread.getPingTime();
                    numPings++;
                }

                if (technologyType == 0){
                    technologyType = thread.getTechnologyType();
                    technologyString = thread.getTechnologyTypeString();
                }
            }

            // The first sample has no predecessor, so its interval size is 0 and it never enters
            // the sorted or unsorted lists.
            if (lastSpeedSample != null) {
                long lastSize = lastSpeedSample.getLong("size");
                long lastElapsed = lastSpeedSample.getLong("elapsed");
                sampleSize = totalDataTransferred - lastSize;
                sampleElapsed = totalElapsed - lastElapsed;
            } else {
                sampleSize = 0;
                sampleElapsed = totalElapsed;
            }

            // Get current bitrate
            if ((sampleSize > 0) && (sampleElapsed > 0)) {
                sampleSpeed = (sampleSize * 1000) / sampleElapsed;
            } else {
                sampleSpeed = 0;
            }

            long totalSpeed = 0;
            if ((totalDataTransferred > 0) && (totalElapsed > 0)) {
                // Whole-run average, used for average, minimum and maximum until at least eight
                // sorted samples exist.
                totalSpeed = (totalDataTransferred * 1000) / totalElapsed;
            }

            // Each debug row lists total elapsed, each thread's bytes, total bytes and the
            // interval figures; the heading row is written only while the log is empty.
            if (MccServiceSettings.DEBUG_MODE_ENABLED) {
                // Write to log
                String debugString = totalElapsed + "";
                for (DownloadThread thread : downloadThreads) {
                    debugString += "," + thread.getTotalDataTransferred();
                }
                debugString += "," + totalDataTransferred + "," + sampleElapsed + "," + sampleSize + "," + sampleSpeed + "\n";

                if (debugLog.length() == 0) {
                    String headings = "Total Elapsed";

                    for (int i = 0; i < downloadThreads.length; i++) {
                        headings += ",Thread " + i + " DL";
                    }

                    headings += ",Total DL,Sample Elapsed,Sample DL,Sample Rate\n";
                    this.debugLog += headings;
                }

                this.debugLog += debugString;
            }

            // Get current network info
            JSONObject speedObj = DataSnapshotProvider.Companion.getInstance(this.context).getServicePoint();

            speedObj.put("elapsed", totalElapsed);
            speedObj.put("size", totalDataTransferred);
            speedObj.put("rate", sampleSpeed);
            speedObj.put("mobile_data_state", getMobileDataState());

            lastSpeedSample = speedObj;

            String speedString = speedObj.toString();
            jsonSpeedSamples.add(speedString);

            long speedAvg = totalSpeed;
            long speedAvgStart = totalSpeed;
            long speedAvgEnd = totalSpeed;

            // The chunk records total elapsed, interval duration and interval bytes; its speed
            // comes from TimedDataChunk.getSpeed().
            TimedDataChunk chunk = new TimedDataChunk(totalElapsed, sampleElapsed, sampleSize, null);

            // Insertion puts the new chunk before the first chunk with equal or greater speed, so
            // the list stays ascending; if none is found it is the fastest and goes last.
            if (sampleSize > 0) {
                // Add sample to unsorted list
                this.unsortedSamples.add(chunk);

                // Insert into sorted list
                boolean inserted = false;
                if (!sortedSamples.isEmpty()) {
                    for (int i = 0; i < sortedSamples.size(); i++) {
                        TimedDataChunk c = sortedSamples.get(i);
                        if (c.getSpeed() >= chunk.getSpeed()){
                            sortedSamples.add(i, chunk);
                            inserted = true;
                            break;
                        }
                    }
                }

                if (!inserted) { // Is biggest sample, add to end of list
                    sortedSamples.add(chunk);
                }
            }

            // Three windows, each half the list long, start at 0, at one quarter and at one and a
            // half quarters. With 10 samples, quarter is 2 and the windows cover indexes 0–3, 2–5
            // and 3–6, so the highest index reached stays below the list size.
            if (sortedSamples.size() >= 8) {
                int sizeOneQuarter = sortedSamples.size() / 4;

                long averageSpeedStart = 0;
                long averageSpeedMiddle = 0;
                long averageSpeedEnd = 0;
                double numSamples = 0;

                for (int i = 0; i < (sizeOneQuarter * 2); i++) {
                    averageSpeedStart += sortedSamples.get(i).getSpeed();
                    averageSpeedMiddle += sortedSamples.get(i + sizeOneQuarter).getSpeed();
                    averageSpeedEnd += sortedSamples.get(i + sizeOneQuarter + (sizeOneQuarter / 2)).getSpeed();
                    numSamples++;
                }

                averageSpeedStart = (long) (averageSpeedStart / numSamples);
                averageSpeedMiddle = (long) (averageSpeedMiddle / numSamples);
                averageSpeedEnd = (long) (averageSpeedEnd / numSamples);

                speedAvg = averageSpeedMiddle;
                speedAvgStart = averageSpeedStart;
                speedAvgEnd = averageSpeedEnd;
            }

            // A new result object is built on every sample, not updated in place.
            testResult = new DownloadTestResult();
            testResult.setDuration(totalElapsed);
            testResult.setSize(totalDataTransferred);
            testResult.setAvgSpeed(speedAvg);
            testResult.setMaxSpeed(speedAvgEnd);
            testResult.setMinSpeed(speedAvgStart);

            String url = ((DownloadTest) getTest()).getUrl();
            testResult.setUrl(url);
            testResult.setTechnologyType(technologyType);
            testResult.setMobileDataState(mobileDataState);
            testResult.setTechnology(technologyString);
            testResult.setJsonSpeedSamples(jsonSpeedSamples);
            testResult.setDnsTime(this.dnsTime);

            // Left at its default unless more than one thread is running.
            if (this.downloadThreads.length > 1) {
                testResult.setMultithreaded(true);
            }

            // Integer division, so for example pings of 30 and 45 ms average to 37.
            if (numPings > 0) {
                long pingAvg = totalPing / numPings;
                testResult.setPingTime(pingAvg);
            }

        } catch (Exception e) {
            BralatroTools.logException(DownloadTestTask.class.getName(), e);
        }
    }

    /**
     * Called from cancelTask(). It always stops the sampler, but outside debug mode it returns
     * before any logging or file writing.
     */
    public void stopSpeedSampler() {

        // Stop speed sampler
        if (this.speedSampler != null) {
            this.speedSampler.stopSampling();
        }

        try {
            // The sample log and CSV file are only produced in debug mode
            if (!MccServiceSettings.DEBUG_MODE_ENABLED) {
                return;
            }
            Iterator<String> iterator = this.jsonSpeedSamples.iterator();
            while (iterator.hasNext()) {
                String s = iterator.next();
                JSONObject sampleJson = new JSONObject(s);
                // Shifting the rate left by 3 turns bytes per second into bits per second, and
                // dividing by 1000 gives kbps; a rate of 250,000 logs as 2000 kbps.
                BralatroTools.logInfo(getClass().getName(), "Sample: " + sampleJson.getLong("elapsed") + " ms   " + sampleJson.getLong("size") + " bytes   " + ((sampleJson.getLong("rate") << 3) / 1000) + " kbps");
            }
        } catch (Exception e) {
            BralatroTools.logException(DownloadTestTask.class.getName(), e);
            return;
        }

        // Marker lines are placed in the sorted dump before index quarter and index three
        // quarters; with 10 samples, AVG START comes before index 2 and AVG END before index 6.
        try {
            if (this.unsortedSamples != null) {
                this.debugLog += "\n";
                this.debugLog += "Unsorted Samples";
                this.debugLog += " (zero byte samples removed)";
                this.debugLog += "\n";
                this.debugLog += "Sample Bytes, Sample Elapsed, Sample Rate\n";

                Iterator<TimedDataChunk> iterator = this.unsortedSamples.iterator();
                while (iterator.hasNext()) {
                    TimedDataChunk chunk = iterator.next();
                    this.debugLog += chunk.getBytes() + "," + chunk.getDuration() + "," + chunk.getSpeed() + "\n";
                }

            }

            if (this.sortedSamples != null) {
                this.debugLog += "\n";
                this.debugLog += "Sorted Samples";
                this.debugLog += " (zero byte samples removed)";
                this.debugLog += "\n";
                this.debugLog += "Sample Bytes, Sample Elapsed, Sample Rate\n";

                int sizeOneQuarter = this.sortedSamples.size() / 4;

                int index = 0;
                Iterator<TimedDataChunk> iterator = this.sortedSamples.iterator();
                while (iterator.hasNext()) {
                    TimedDataChunk chunk = iterator.next();

                    if (index == sizeOneQuarter) {
                        this.debugLog += "AVG START" + "\n";
                    }

                    if (index == (sizeOneQuarter * 2) + (sizeOneQuarter)) {
                        this.debugLog += "AVG END" + "\n";
                    }

                    this.debugLog += chunk.getBytes() + "," + chunk.getDuration() + "," + chunk.getSpeed() + "\n";

                    index++;
                }

            }

            this.debugLog += "\n\n";
            // If no sample was taken, testResult is null, the exception lands in the empty catch
            // below, and no file is written.
            this.debugLog += "Total Download," + testResult.getSize() + "\n";
            this.debugLog += "Total Elapsed," + testResult.getDuration() + "\n";
            this.debugLog += "Speed Avg, " + testResult.getAvgSpeed() + "\n";
            this.debugLog += "Speed Max, " + testResult.getMaxSpeed() + "\n";

            // Guarded because a run shorter than the minimum duration records duration 0.
            if (testResult.getDuration() > 0) {
                long speedUsingEntireTestTime = (testResult.getSize() * 1000) / testResult.getDuration();
                this.debugLog += "Speed (DL/Time)," + speedUsingEntireTestTime + "\n\n";
            }


            this.debugLog += "Wi-Fi Connected, " + BralatroNetworkTools.isWifiConnected(this.context) + "\n";
            this.debugLog += "Technology," + testResult.getTechnology() + "\n";
            this.debugLog += "Manufacturer," + android.os.Build.MANUFACTURER + "\n";
            this.debugLog += "Model," + android.os.Build.MODEL + "\n";
            this.debugLog += "Android OS," + Build.VERSION.RELEASE + "\n";
            this.debugLog += "Time," + BralatroTools.utcToPrettyTimestamp(BralatroTime.currentTimeMillis()) + "\n";
            this.debugLog += "IMSI," + BralatroTools.getImsi(this.context) + "\n";
            this.debugLog += "IMEI," + BralatroTools.getImei(this.context) + "\n";
            this.debugLog += "URL," + testResult.getUrl() + "\n\n";
            this.debugLog += "App Version," + BralatroTools.getAppName(this.context, "MCC-API") + " " + BralatroTools.getHostingAppVersionName(this.context) + " (" + BralatroTools.getHostingAppVersionCode(this.context) + ")" + "\n";
            this.debugLog += "API Version,3.7.1 (2022034)\n";

            // The current time in the name keeps runs apart; the returned path is then registered
            // through the context.
            String filename = SdCardTools.savesBytesToFile("aptus", "speedtest_download_data_" + BralatroTime.currentTimeMillis() + ".csv", this.debugLog.getBytes());
            SdCardTools.registerFile(this.context, filename);

        } catch (Exception e) {

        }

    }

    /**
     * Resets all per-run state and sets the elapsed-time origin; any previous sampler is stopped
     * before a new one starts with the minimum duration as its interval.
     */
    public void startSpeedSampler() {
        // Clear old info
        this.jsonSpeedSamples = new ArrayList<String>();
        this.samplingStartTime = SystemClock.elapsedRealtime();
        this.lastSpeedSample = null;
        this.testResult = null;
        this.sortedSamples = new ArrayList<TimedDataChunk>();
        this.unsortedSamples = new ArrayList<TimedDataChunk>();
        this.debugLog = "";

        // Start speed sampler
        if (this.speedSampler != null) {
            this.speedSampler.stopSampling();
        }
        this.speedSampler = new SpeedSampler(minSampleDuration);
        this.speedSampler.start();
    }

    /**
     * Exceptions are ignored, including the case where doTask() never created the handler.
     */
    public void killTimeout() {
        try {
            this.mTimeoutHandler.removeCallbacks(this.mTimeoutRunnable);
        } catch (Exception e) {
        }
    }

    /**
     * Removes any pending progress post; a null handler means progress updates were never enabled.
     */
    public void killProgressUpdates() {
        try {
            if (mProgressHandler != null){
                mProgressHandler.removeCallbacks(mProgressRunnable);
            }
        } catch (Exception e) {
        }
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * The first reported error ends the test: every worker is cancelled when there are several,
     * and the worker's own result, with the DNS time added, goes to the listener. Later errors or
     * completions are skipped because the task is already cancelled.
     */
    public void downloadThreadError(DownloadThread thread, Exception ex, DownloadTestResult result) {
    synchronized (this) {
            try {
                if (!this.isCancelled()) {
                    this.cancel();

                    BralatroTools.log(getClass().getName(), "Download Thread " + thread.getThreadNumber() + " finished with error, ending download test");

                    result.setDnsTime(this.dnsTime);

                    if (this.downloadThreads.length != 1) {
                        for (int i = 0; i < this.downloadThreads.length; i++) {
                            this.downloadThreads[i].cancel();
                        }
                    }

                    getListener().taskError(this, ex, result);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * The first worker to finish ends the test; later calls are skipped once the task is
     * cancelled.
     */
    public void downloadThreadComplete(DownloadThread thread, DownloadTestResult result) {
    synchronized (this) {
            try {
                if (!this.isCancelled()) {
                    this.cancel();

                    BralatroTools.log(getClass().getName(), "Download Thread " + thread.getThreadNumber() + " finished, ending download test");

                    // The task's latest sampled result is reported. If no sample has been taken
                    // yet, the result passed in by the thread is reported instead.
                    getListener().taskComplete(this, testResult != null ? testResult : result);

                }
            } catch (Exception e) {
                BralatroTools.logException(DownloadTestTask.class.getName(), e);
            }
        }
    }

    /**
     * Checks connectivity and DNS before announcing the start, then arms the timeout, starts
     * workers and sampler, and optionally begins progress posts.
     */
    @Override
    public void doTask() {
        final NetworkStateRepository repository =
                NetworkStateRepository.Companion.getInstance(context);

        Observable<Boolean> observable = repository.getNetworkDataSource().getWifiDataConnectedObservable()
                .mergeWith(repository.getNetworkDataSource().getCellularDataConnectedObservable());

        // Repository callbacks are started on the main looper, while this method continues on its
        // own thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
           @Override
           public void run() {
               repository.startNetworkDataSourceCallbacks();
           }
        });
        
        try {
            // Waits at most 200 ms for the first connectivity value from either the Wi-Fi or the
            // cellular observable; a timeout or error simply continues with the current snapshot.
            observable.timeout(200, TimeUnit.MILLISECONDS).blockingFirst();
        } catch (Exception e) {
            // We'll just go ahead with our current network information from a timeout on this
        }
        
        String url = ((DownloadTest) getTest()).getUrl();

        // Snapshot taken before the callbacks are stopped again; the sampler restarts them later.
        NetworkDataModel networkDataModel = repository.getNetworkDataSource()
                .getNetworkInfoSnapshot(0);

        repository.stopNetworkDataSourceCallbacks();
        boolean isConnected = false;
        // A null connected state counts as not connected.
        if (networkDataModel.getNetworkConnected() != null) {
            isConnected = networkDataModel.getNetworkConnected();
        }

        // Ends the task with error code 6 and its message before taskStarted or the timeout are
        // ever issued.
        if (!isConnected) {
            DownloadTestResult result = new DownloadTestResult();
            result.setErrorCode(6);
            result.setUrl(url);
            getListener().taskError(this, new Exception(ERROR_CODES[6]), result);

            return;
        } else {

            try {
                // DNS is timed only when at least one DNS server is known. A positive DNS error
                // code reports that code and aborts; any exception, such as a malformed URL, is
                // ignored and the test proceeds with dnsTime at -1.
                if ((networkDataModel.getPrimaryDns() != null) || (networkDataModel.getSecondaryDns() != null)) {
                    URL urlObj = new URL(url);
                    String host = urlObj.getHost();

                    DnsResult dnsResult = new DnsTimeProvider(this.context).getDnsTime(host, networkDataModel.getPrimaryDns(), networkDataModel.getSecondaryDns());

                    if (dnsResult.getErrorCode() > 0) {
                        DownloadTestResult result = new DownloadTestResult();
                        result.setErrorCode((dnsResult.getErrorCode()));
                        result.setUrl(url);
                        getListener().taskError(this, new Exception(TestTask.ERROR_CODES[dnsResult.getErrorCode()]), result);
                        return;
                    } else {
                        this.dnsTime = dnsResult.getTime();
                    }
                }
            } catch (Exception e) {
                // Couldn't get or understand DNS info
            }
        }

        // Announced only after the connectivity and DNS checks pass.
        getListener().taskStarted(this);

        mTimeoutHandler = new Handler(Looper.getMainLooper());
        // The timeout is armed before the workers start, so it fires even if setup below throws.
        mTimeoutHandler.postDelayed(mTimeoutRunnable, this.getTest().getTimeout());

        try {
            // Four connections when the test asks for multiple threads, otherwise one.
            int numConnections = ((DownloadTest) this.getTest()).useMultipleThreads() ? 4 : 1;

            // Multiple threads are only used on Wi-Fi or LTE / NR mobile data
            if (numConnections > 1 && !BralatroNetworkTools.isWifiConnected(this.context)) {
                int connectionType = BralatroNetworkTools.getMobileDataConnectionType(this.context);
                if (!((connectionType == TelephonyManager.NETWORK_TYPE_LTE) || (connectionType == 20))) {
                    numConnections = 1;
                }
            }

            downloadThreads = new DownloadThread[numConnections];

            for (int i = 0; i < downloadThreads.length; i++) {
                // Each worker gets this task so it can call downloadThreadComplete() or
                // downloadThreadError() back.
                downloadThreads[i] = new DownloadThread(this, i, minSampleDuration);
            }

            // Must run before any sample is taken, because it creates the sorted and unsorted
            // lists. Elapsed time is measured from here, just before the threads start.
            startSpeedSampler();

            for (int i = 0; i < downloadThreads.length; i++) {
                downloadThreads[i].start();
            }

            if (getPostProgressUpdates()) {
                mProgressHandler = new Handler(Looper.getMainLooper());
                // The first progress post comes after 50 ms; later ones follow every 200 ms.
                mProgressHandler.postDelayed(mProgressRunnable, 50);
            }

        } catch (Exception e) {
            // Setup failures are only logged; the pending timeout still ends the task later unless
            // it is cancelled first.
            BralatroTools.logException(DownloadTestTask.class.getName(), e);
        }
    }

    /**
     * Pending timeout and progress posts are removed first so neither fires after cancellation;
     * then workers are cancelled, and the sampler is stopped last.
     */
    @Override
    public void cancelTask() {
        // Cancel the timer
        killTimeout();

        killProgressUpdates();

        try {
            // downloadThreads is null if cancelled before doTask() created it; the resulting
            // exception is ignored.
            for (int i = 0; i < downloadThreads.length; i++) {
                downloadThreads[i].cancel();
            }
        } catch (Exception e) {

        }

        stopSpeedSampler();
    }

    /**
     * Recorded in every JSON sample and in each sampled result.
     */
    private String getMobileDataState() {
        if (BralatroNetworkTools.isMobileDataConnected(this.context)) {
            return "connected";
        } else {
            return "disconnected";
        }
    }

    /**
     * The minimum sample duration is read from settings here, replacing the field's default before
     * any sampler exists.
     */
    public DownloadTestTask(BaseTest test, TestTaskListener listener, Context context) {
        super(test, listener);
        this.context = context;

        this.minSampleDuration = MccServiceSettings.getDownloadMinimumSampleDuration(this.context);
    }

    /**
     * Background thread that calls takeAlternateSpeedSample() every interval until stopped,
     * keeping the repository's network and cell callbacks running by restarting them on the main
     * looper whenever they are found stopped.
     */
    class SpeedSampler extends Thread {
        /**
         * Volatile because stopSampling() is called from other threads while run() polls it.
         */
        public volatile boolean stopRequested = false;

        private long sampleInterval;
        private final NetworkStateRepository repository;

        public SpeedSampler(long sampleInterval) {
            this.sampleInterval = sampleInterval;
            this.repository = NetworkStateRepository.Companion.getInstance(DownloadTestTask.this.context);
        }

        @Override
        public void run() {
            try {
                // Covers a stop requested before the thread actually began running.
                if (this.stopRequested) {
                    return;
                }
                BralatroTelephonyManager.
                        getInstance(DownloadTestTask.this.context).
                        setupBralatroTelephonyManager(DownloadTestTask.this.context);

                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Rechecked because a stop may arrive between posting and running on the
                        // main looper.
                        if (stopRequested) {
                            return;
                        }
                        repository.startCellDataSourceCallbacks();
                        repository.startNetworkDataSourceCallbacks();
                    }
                });

                // An interval of 10 ms or less stops sampling at once, so the loop never runs and
                // no samples are taken.
                if (this.sampleInterval <= 10) {
                    this.stopSampling();
                }

                while (!this.stopRequested) {
                    final boolean needsNetworkRestart = !repository.
                            getNetworkDataSource().
                            getAreCallbacksRunning();
                    final boolean needsCellRestart = !repository.
                            getCellInfoSource().
                            getAreCallbacksRunning();

                    if (needsNetworkRestart || needsCellRestart) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (needsNetworkRestart) {
                                    repository.startNetworkDataSourceCallbacks();
                                }

                                if (needsCellRestart) {
                                    repository.startCellDataSourceCallbacks();
                                }
                            }
                        });
                    }

                    takeAlternateSpeedSample();
                    // stopSampling() interrupts this sleep; the InterruptedException is caught
                    // below and ends the thread.
                    Thread.sleep(this.sampleInterval);
                }
            } catch (Exception e) {

            }
        }

        /**
         * Sets the flag, stops both repository callback sources and interrupts any sleep; it may
         * be called from any thread, including run() itself.
         */
        public void stopSampling() {
            this.stopRequested = true;
            repository.stopCellDataSourceCallbacks();
            repository.stopNetworkDataSourceCallbacks();
            this.interrupt();
        }
    }

}
