/*
 * Measures one page load in a WebView. It records the setup time from load preparation to the
 * first page-start callback, the load time from page start to page finish, and the bytes received
 * by this app's UID during the load. run arms a timeout and posts the WebView work to the main
 * looper, so the thread itself only schedules. The cancelled flag, set through cancel, makes the
 * WebViewClient callbacks report nothing once an outcome has been handled, and cancel also removes
 * the pending timeout. The timeout path calls cancel and then reports to the task.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.browsergrouptest;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bralatro.mcc.api.tools.BralatroTools;
import com.bralatro.mcc.api.tools.BralatroTrafficStats;

public class BrowserGroupTestThread extends Thread {
    private String url;
    private String label;
    private WebView webView;
    private BrowserGroupTestTask task;
    private Context context;
    private long timeoutMs;
    /**
     * Checked by every WebViewClient callback, so after the first finish, error or timeout, later
     * callbacks do nothing.
     */
    private boolean cancelled = false;
    private long startTimeMs = 0;
    /**
     * A value of 0 here, or -1 in bytesAtPageStart, means no page-start sample was taken.
     * onPageFinished treats either one as an error.
     */
    private long pageStartTimeMs = 0;
    private long bytesAtPageStart = -1;
    private long loadEndTimeMs;
    private long bytesAfterLoad;
    public Handler mTimeoutHandler;

    public Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            taskTimedOut();
        }
    };

    public void taskTimedOut() {
        // Cancelling first makes any WebView callback that arrives later a no-op, and stopLoading
        // is posted.
        cancel();

        task.browserTestTimedOut(url, label);
    }

    @Override
    public void run() {
        try {
            cancelled = false;

            // Create timeout handler
            mTimeoutHandler = new Handler(Looper.getMainLooper());
            // The timeout is counted from here, so it also covers WebView creation and cache
            // clearing, not only the network load.
            mTimeoutHandler.postDelayed(mTimeoutRunnable, timeoutMs);

            // Add load task to handler
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        startTimeMs = SystemClock.elapsedRealtime();

                        // Created inside the main-thread Runnable, so all WebView calls happen on
                        // the main looper.
                        webView = new WebView(context);
                        webView.stopLoading();
                        webView.clearHistory();
                        webView.clearFormData();
                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.setWebViewClient(webViewClient);
                        // On API 18 and below, only the in-memory cache is cleared. On later
                        // versions, disk cache files are cleared as well.
                        if (Build.VERSION.SDK_INT <= 18) webView.clearCache(false); else webView.clearCache(true);

                        // Clear cache
                        try {
                            // Failures to delete these databases are ignored, and the load still
                            // goes ahead.
                            context.deleteDatabase("webview.db");
                            context.deleteDatabase("webviewCache.db");
                        } catch (Exception e) { }

                        // Any exception in this Runnable is swallowed, so the pending timeout is
                        // what reports such a failure to the task.
                        webView.loadUrl(url);
                    } catch (Exception e) { }
                }
            });
        } catch (Exception e) {
            BralatroTools.logException(BrowserGroupTestThread.class.getName(), e);
            // Only a failure while scheduling the timeout or the load reaches this handler.
            task.browserTestError(url, label);
        }
    }

    public void killTimeout() {
        try {
            // If cancel runs before run has created the handler, the resulting exception is
            // swallowed.
            mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
        } catch (Exception e) {

        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        cancelled = true;
        killTimeout();

        Handler handler = new Handler(Looper.getMainLooper());
        // stopLoading is posted to the main thread. If the WebView has not been created yet, the
        // failure is ignored.
        handler.post(new Runnable() {
            @Override
            public void run() {
            try {
                webView.stopLoading();
            } catch (Exception e) {

            }
            }
        });
    }

    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            // Once reported, cancel blocks onPageFinished, which can still follow, from reporting
            // a second outcome.
            if (!isCancelled()) {
                cancel();
                task.browserTestError(url, label);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            if (!isCancelled()) {
                // Only the first onPageStarted is sampled, so a redirect that starts a new page
                // keeps the earliest time and byte count.
                if (pageStartTimeMs == 0) {
                    pageStartTimeMs = SystemClock.elapsedRealtime();
                    // The first element of the returned array is used as the received-byte count.
                    long[] bytes = BralatroTrafficStats.getUidRxTxBytes(android.os.Process.myUid());
                    bytesAtPageStart = bytes[0];
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            try {
                if (!isCancelled()) {
                    cancel();

                    loadEndTimeMs = SystemClock.elapsedRealtime();
                    long[] bytes = BralatroTrafficStats.getUidRxTxBytes(android.os.Process.myUid());
                    bytesAfterLoad = bytes[0];

                    // For example, with start 1000, page start 1150 and end 2400, the total is
                    // 1250 ms and the setup time is 150 ms. Byte counts of 5000 and then 85000
                    // give 80000 bytes downloaded.
                    long totalTime = loadEndTimeMs - pageStartTimeMs;
                    long dataDownloaded = bytesAfterLoad - bytesAtPageStart;
                    long setupTime = pageStartTimeMs - startTimeMs;

                    if (pageStartTimeMs == 0 || bytesAtPageStart == -1) {
                        // The reported URL is the requested one held by this thread, not the
                        // callback's url parameter, which can differ after a redirect.
                        task.browserTestError(BrowserGroupTestThread.this.url, label);
                    } else {
                        task.browserTestComplete(BrowserGroupTestThread.this.url, label, setupTime, totalTime, dataDownloaded);
                    }
                }
            } catch (Exception e) {
                // An exception while sampling or reporting is turned into an error entry for the
                // requested URL.
                task.browserTestError(BrowserGroupTestThread.this.url, label);
            }
        }

    };

    public BrowserGroupTestThread(String url, String label, Context context, BrowserGroupTestTask task, long timeoutMs) {
        this.url = url;
        this.task = task;
        this.context = context;
        this.timeoutMs = timeoutMs;
        this.label = label;
    }

}
