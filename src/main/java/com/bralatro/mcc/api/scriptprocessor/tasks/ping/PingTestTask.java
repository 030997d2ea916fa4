/*
 * Runs a timed ping test against the URL of its PingTest: it checks connectivity, optionally times
 * a DNS lookup, then runs PingThread instances one after another until the test duration expires
 * on the main looper. Each finished thread reports back through pingThreadComplete or
 * pingThreadError, which records the sample or retries and then starts the next thread. Samples
 * accumulate in pingTimes, and computeResults rebuilds result from them after each one. The run
 * ends through durationExpired (complete, or error code 4 with no samples) or through
 * pingTestFailed after repeated thread failures.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.ping;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bralatro.datacollectorlib.NetworkStateRepository;
import com.bralatro.datacollectorlib.model.NetworkDataModel;
import com.bralatro.mcc.api.scriptprocessor.parser.BaseTest;
import com.bralatro.mcc.api.scriptprocessor.parser.PingTest;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTask;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTaskListener;
import com.bralatro.mcc.api.scriptprocessor.tasks.dns.DnsResult;
import com.bralatro.mcc.api.scriptprocessor.tasks.dns.DnsTimeProvider;
import com.bralatro.mcc.api.tools.BralatroTools;

import io.reactivex.Observable;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class PingTestTask extends TestTask {

    /**
     * Counts thread failures across the whole run; a completed ping does not reset it, only doTask
     * does.
     */
    private int failureCount = 0;
    /**
     * Counts completed threads, including the first one, whose time is discarded.
     */
    private int pingCount = 0;
    private ArrayList<Long> pingTimes;
    private PingTestResult result;
    private PingThread pingThread;
    /**
     * DNS lookup time copied into final results; stays -1 when no DNS server is known or the
     * lookup throws.
     */
    private long dnsTime = -1;
    private Context context;

    public Handler mProgressHandler;
    public Handler mDurationHandler;

    public Runnable mProgressRunnable = new Runnable()
    {
        public void run()
        {
            updateProgress();
        }
    };

    public Runnable mDurationRunnable = new Runnable()
    {
        public void run()
        {
            durationExpired();
        }
    };

    /**
     * Reposts itself every 200 ms while the task is not cancelled; killProgressUpdates removes the
     * pending post.
     */
    public void updateProgress() {
        synchronized (this) {
            try {
                if (!isCancelled()) {
                    TestTaskListener listener = getListener();
                    listener.taskProgressUpdated(this, this.result);
                    mProgressHandler.postDelayed(mProgressRunnable, 200);
                }
            } catch (Exception ex) {
                BralatroTools.logException(PingTestTask.class.getName(), ex);
            }
        }
    }

    /**
     * The fifth failure stops retrying, so at most four replacement threads come from failures.
     * Samples gathered so far are then reported through durationExpired; with none, pingTestFailed
     * reports error code 2.
     */
    public void pingThreadError(PingThread pingThread) {

        if (!isCancelled()) {

            failureCount++;

            // If the ping thread has failed less than 5 times then launch another
            if (failureCount < 5) {
                this.pingThread = new PingThread(this);
                this.pingThread.start();
            }
            // Give up anyway
            else {
                // The pending deadline is removed because the run is being ended here instead.
                killDurationHandler();
                if (pingTimes != null && pingTimes.size() != 0) {
                    durationExpired();
                }
                else {
                    pingTestFailed();
                }
            }
        }
    }

    public void pingThreadComplete(PingThread pingThread) {

        if (!isCancelled()) {

            // Discard the first ping
            pingCount++;
            // The first completion is a setup ping and never becomes a sample; after three
            // completions only the second and third times are kept.
            if (pingCount >= 2) {
                // A time of -1 from the thread is skipped as a sample but still counts toward
                // pingCount.
                if (pingThread.getPingTime() != -1) {
                    pingTimes.add(pingThread.getPingTime());
                    BralatroTools.log(PingTestTask.class.getName(), "Ping " + pingCount + " completed: " + pingThread.getPingTime() + " ms");
                }
            } else {
                BralatroTools.log(PingTestTask.class.getName(), "Setup Ping " + pingCount + " discarded: " + pingThread.getPingTime() + " ms");
            }

            // Results are rebuilt from all samples after every completion, so the listener gets
            // current figures.
            computeResults();
            getListener().taskProgressUpdated(this, result);

            this.pingThread = new PingThread(this);
            this.pingThread.start();
        }
    }

    /**
     * Reports whatever samples exist, with the DNS time, under error code 2.
     */
    public void pingTestFailed() {
        try {
            if (!isCancelled()) {
                cancel();
                computeResults();
                result.setErrorCode(2);
                result.setDnsTime(dnsTime);
                getListener().taskError(this, new IOException(), result);
            }
        } catch (Exception ignored) {}
    }

    public void killProgressUpdates() {
        try {
            if (mProgressHandler != null) {
                mProgressHandler.removeCallbacks(mProgressRunnable);
            }
        } catch (Exception ignored) {}
    }

    public void killDurationHandler() {
        try {
            mDurationHandler.removeCallbacks(mDurationRunnable);
        } catch (Exception ignored) {}
    }

    /**
     * Runs when the test duration elapses, or early from pingThreadError; it ends with
     * taskComplete if at least one sample exists, otherwise with error code 4.
     */
    public void durationExpired() {
        try {
            if (!isCancelled()) {
                cancel();
                computeResults();
                result.setDnsTime(dnsTime);
                if (pingTimes != null && pingTimes.size() != 0) {
                    getListener().taskComplete(this, result);
                } else {
                    result.setErrorCode(4);
                    getListener().taskError(this, new IOException(), result);
                }
            }
        } catch (Exception ignored) {}
    }

    @Override
    public void doTask() {

        try {
            NetworkStateRepository repository = NetworkStateRepository.Companion.getInstance(context);
            // Merging the Wi-Fi and cellular streams lets the first update from either end the
            // wait below.
            Observable<Boolean> dataConnectedObservable =
                    repository.getNetworkDataSource().getWifiDataConnectedObservable()
                            .mergeWith(repository.getNetworkDataSource().getCellularDataConnectedObservable());

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    repository.startNetworkDataSourceCallbacks();
                }
            });

            // The wait lasts at most 200 ms; the snapshot below is read whether or not anything
            // arrived.
            try {
                // Wait for connectivity updates
                dataConnectedObservable.timeout(200, TimeUnit.MILLISECONDS).blockingFirst();
            } catch (Exception e) {
                // Continue without a connectivity update
            }

            String url = ((PingTest) getTest()).getUrl();
            NetworkDataModel networkData = repository.getNetworkDataSource().getNetworkInfoSnapshot(0);

            // The callbacks serve only this one snapshot, so they stop before testing starts.
            repository.stopNetworkDataSourceCallbacks();

            // Fail if we're not connected
            if (networkData.getNetworkConnected() == null || !networkData.getNetworkConnected()) {
                // A null connected flag counts as disconnected, giving error code 6 before any DNS
                // or ping work.
                PingTestResult result = new PingTestResult();
                result.setErrorCode(6);
                result.setUrl(url);
                getListener().taskError(this, new Exception(ERROR_CODES[6]), result);
                return;
            }

            // Measure the DNS lookup time only if a DNS server is known
            try {
                // A DNS error code above 0 aborts the test with that same code; any exception
                // here, such as from parsing the URL, is ignored and pinging proceeds with dnsTime
                // still -1.
                if (networkData.getPrimaryDns() != null || networkData.getSecondaryDns() != null) {
                    URL urlObj = new URL(url);
                    DnsResult dnsResult = (new DnsTimeProvider(context)).getDnsTime(urlObj.getHost(), networkData.getPrimaryDns(), networkData.getSecondaryDns());
                    if (dnsResult.getErrorCode() > 0) {
                        PingTestResult result = new PingTestResult();
                        result.setErrorCode(dnsResult.getErrorCode());
                        result.setUrl(url);
                        getListener().taskError(this, new Exception(ERROR_CODES[dnsResult.getErrorCode()]), result);
                        return;
                    }
                    dnsTime = dnsResult.getTime();
                }
            } catch (Exception ignored) {}

            // Start ping thread
            getListener().taskStarted(this);
            failureCount = 0;
            // The deadline is getDuration() in milliseconds, posted to the main looper to call
            // durationExpired.
            mDurationHandler = new Handler(Looper.getMainLooper());
            mDurationHandler.postDelayed(mDurationRunnable, getTest().getDuration());

            // The first progress update comes after 50 ms, then every 200 ms through
            // updateProgress.
            if (getPostProgressUpdates()) {
                mProgressHandler = new Handler(Looper.getMainLooper());
                mProgressHandler.postDelayed(mProgressRunnable, 50);
            }

            // A fresh sample list per run; this first thread starts the chain that each completion
            // or failure callback continues.
            pingTimes = new ArrayList<Long>();
            pingThread = new PingThread(this);
            pingThread.start();

        } catch (Exception ex) {
            // Any other setup failure is reported as error code 1 unless the task is already
            // cancelled.
            if (!isCancelled()) {
                BralatroTools.logException(PingTestTask.class.getName(), ex);
                PingTestResult result = new PingTestResult();
                result.setErrorCode(1);
                result.setDnsTime(dnsTime);
                getListener().taskError(this, ex, result);
            }
        }
    }

    /**
     * Stops the progress posts and the current ping thread; the duration runnable is not removed
     * here.
     */
    @Override
    public void cancelTask() {
        killProgressUpdates();
        if (pingThread != null) {
            pingThread.cancel();
        }
    }

    /**
     * Builds a new result from every collected sample, untrimmed: mean by integer division, jitter
     * as sqrt(n*Σb² − (Σb)²)/n. For 10, 20 and 30 ms: sum 60, squares 1400, sqrt(3*1400 − 3600)/3
     * = sqrt(600)/3 ≈ 8.16, so jitter 8 and mean 20. Only the result's own copy drops the top 5%,
     * after these figures are computed.
     */
    private void computeResults() {

        try {
            long averagePingTime = 0;
            long sum = 0;
            long blockSumSquared = 0;
            int blocks = 0;

            String url = ((PingTest) getTest()).getUrl();

            for (int i = 0; i < pingTimes.size(); i++) {
                long b = pingTimes.get(i);
                sum += b;
                blockSumSquared += (b * b);
                blocks++;
            }

            result = new PingTestResult();
            result.setUrl(url);

            if (blocks > 0) {

                double jitterd = (1/((double)blocks))*Math.sqrt(blocks*blockSumSquared-sum*sum);
                // NaN arises only from a negative radicand and is reported as jitter -1.
                long jitter = Double.isNaN(jitterd) ? -1 : (long) jitterd;

                result.setPingTimes(pingTimes);
                if (blocks > 0) {
                    averagePingTime = sum / blocks;
                    result.setPingTime(averagePingTime);
                }
                result.setJitter(jitter);
            } else {
                // With no samples, ping time and jitter keep their 0 defaults and the result is
                // flagged as timed out.
                result.setTimedOut(true);
            }
        } catch (Exception ignored) {}
    }

    public PingTestTask(BaseTest test, TestTaskListener listener, Context context) {
        super(test, listener);
        this.context = context;
    }
}
