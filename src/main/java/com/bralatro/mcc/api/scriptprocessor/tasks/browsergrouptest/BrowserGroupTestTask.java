/*
 * Runs a group of browser page-load tests one URL at a time, in index order, and gathers one
 * result entry per URL. doTask creates a fresh result, sets the index to 0 and starts the first
 * URL. Each start is posted to the main thread, after that URL's delay if it has one, and creates
 * a new BrowserGroupTestThread. That thread reports back through browserTestComplete,
 * browserTestError or browserTestTimedOut. Each of these records an entry and advances
 * currentIndex, then either starts the next URL or passes the result to the listener's
 * taskComplete. As each URL starts, a local broadcast carries it.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.browsergrouptest;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bralatro.mcc.api.scriptprocessor.parser.BaseTest;
import com.bralatro.mcc.api.scriptprocessor.parser.BrowserGroupTest;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTask;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTaskListener;
import com.bralatro.mcc.api.tools.BralatroTools;

public class BrowserGroupTestTask extends TestTask {

    private Context context;
    private BrowserGroupTestThread thread;
    /**
     * This handler is bound to the main looper, so every start runs on the UI thread. cancelTask
     * can drop pending starts by clearing this handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BrowserGroupTestResult result;
    private long startTimeMs;
    /**
     * Index of the URL under test. Only the three browserTest callbacks advance it.
     */
    private int currentIndex;

    public void startNextBrowserTest() {
        try {
            // Captured so the anonymous Runnable can hand this task to the thread as its callback
            // target.
            final BrowserGroupTestTask task = this;
            final BrowserGroupTest test = (BrowserGroupTest)getTest();
            final String url = test.getUrl(currentIndex);
            final String label = test.getLabel(currentIndex);
            final int delayMs = test.getDelay(currentIndex);
            final long timeoutMs = test.getTimeout();

            BralatroTools.log(getClass().getName(), "Testing " + url + " (delay=" + delayMs + "ms timeout=" + timeoutMs + "ms)");

            // For example, a delay of 2000 posts the start 2 s later. A delay of 0 or less posts
            // it to run as soon as the main thread is free.
            if (delayMs > 0) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startTimeMs = SystemClock.elapsedRealtime();
                        thread = new BrowserGroupTestThread(url, label, context, task, timeoutMs);
                        thread.start();
                        // The broadcast goes out when the load is started, not when it finishes,
                        // and carries the URL in the "result" extra.
                        broadcastResult(url);
                    }
                }, delayMs);
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        startTimeMs = SystemClock.elapsedRealtime();
                        thread = new BrowserGroupTestThread(url, label, context, task, timeoutMs);
                        thread.start();
                        broadcastResult(url);
                    }
                });
            }
        } catch (Exception e) {
            // A failure here, such as a bad cast or a failed URL lookup, goes to the listener as a
            // task error, and no further URL is started.
            getListener().taskError(this, e, null);
        }
    }

    @Override
    public void doTask() {
        try {
            BrowserGroupTest groupTest = (BrowserGroupTest)getTest();

            // A new result per run keeps entries from an earlier run out of this one.
            result = new BrowserGroupTestResult();

            if (getListener()!=null) {
                getListener().taskStarted(this);
            }

            // With no test, the listener is told the task started, but nothing is loaded and
            // taskComplete is never called.
            if (groupTest != null) {
                currentIndex = 0;
                startNextBrowserTest();
            }
        } catch (Exception e) {
            BralatroTools.logException(BrowserGroupTestTask.class.getName(), e);
            getListener().taskError(this, e, null);
        }
    }

    /**
     * Any pending start is removed and the current thread is stopped. Because it is marked
     * cancelled, its WebView callbacks report nothing more, so no further URL is started from them.
     */
    @Override
    public void cancelTask() {
        // The null token removes every pending Runnable on this handler, including a delayed start
        // that has not run yet.
        handler.removeCallbacksAndMessages(null);
        if (thread!=null) {
            thread.cancel();
        }
    }

    public void browserTestTimedOut(String url, String label) {
        BrowserGroupTest groupTest = (BrowserGroupTest)getTest();
        result.addTestResultError(url, label);

        BralatroTools.logWarning(BrowserGroupTestTask.class.getName(), "Test Timeout " + url);

        //Are we done with all URLs yet?
        currentIndex++;
        // Equality is the end test. For example, with 3 URLs, the third callback raises the index
        // to 3 and completes the task instead of starting another URL.
        if (currentIndex == groupTest.getNumUrls()) {
            getListener().taskComplete(this, result);
        } else {
            startNextBrowserTest();
        }
    }

    public void browserTestError(String url, String label) {
        BrowserGroupTest groupTest = (BrowserGroupTest)getTest();
        result.addTestResultError(url, label);

        BralatroTools.logWarning(BrowserGroupTestTask.class.getName(), "Test Error " + url);

        //Are we done with all URLs yet?
        currentIndex++;
        if (currentIndex == groupTest.getNumUrls()) {
            getListener().taskComplete(this, result);
        } else {
            startNextBrowserTest();
        }
    }

    public void browserTestComplete(String url, String label, long setupTime, long totalTime, long dataDownloaded) {
        BrowserGroupTest groupTest = (BrowserGroupTest)getTest();
        // Total time is passed as the entry's duration and setup time as its setup time, matching
        // addTestResult's parameter order.
        result.addTestResult(url, label, totalTime, setupTime, dataDownloaded);

        BralatroTools.log(BrowserGroupTestTask.class.getName(), "Test Complete " + url + " (ping=" + setupTime + " loadtime=" + totalTime + " size="+ dataDownloaded  +")");

        //Are we done with all URLs yet?
        currentIndex++;
        if (currentIndex == groupTest.getNumUrls()) {
            getListener().taskComplete(this, result);
        } else {
            startNextBrowserTest();
        }
    }

    private void broadcastResult(String url) {
        // Receivers must register for this action string with LocalBroadcastManager to see each
        // started URL.
        Intent broadcastResult = new Intent("com.bralatro.mcc.api.scriptprocessor.tasks");
        broadcastResult.putExtra("result",url);
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastResult);
    }

    public BrowserGroupTestTask(BaseTest test, TestTaskListener listener, Context context) {
        super(test, listener);
        this.currentIndex = 0;
        this.context = context;
    }
}
