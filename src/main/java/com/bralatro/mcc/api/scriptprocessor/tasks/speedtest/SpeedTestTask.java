/*
 * Runs a combined speed test by driving three child tasks (ping, download and upload) one after
 * another and acting as their listener, so every child's progress, completion, timeout or error
 * comes back here. doTask first checks for a Wi-Fi or cellular data connection. Without one, it
 * fills every sub-result with error code 6 and reports an error; otherwise it starts the sequence.
 * startNextTest picks the next child from currentTask and doPingFirst, optionally after
 * delayBetweenTests, and completeAllTests hands the accumulated SpeedTestResult to the outer
 * listener. Per-phase events for speedTestListener are always posted to the main thread.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.speedtest;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bralatro.datacollectorlib.NetworkStateRepository;
import com.bralatro.datacollectorlib.model.NetworkDataModel;
import com.bralatro.mcc.api.scriptprocessor.parser.BaseTest;
import com.bralatro.mcc.api.scriptprocessor.parser.DownloadTest;
import com.bralatro.mcc.api.scriptprocessor.parser.PingTest;
import com.bralatro.mcc.api.scriptprocessor.parser.SpeedTest;
import com.bralatro.mcc.api.scriptprocessor.parser.UploadTest;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestResult;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTask;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTaskListener;
import com.bralatro.mcc.api.scriptprocessor.tasks.download.DownloadTestResult;
import com.bralatro.mcc.api.scriptprocessor.tasks.download.DownloadTestTask;
import com.bralatro.mcc.api.scriptprocessor.tasks.ping.PingTestResult;
import com.bralatro.mcc.api.scriptprocessor.tasks.ping.PingTestTask;
import com.bralatro.mcc.api.scriptprocessor.tasks.upload.UploadTestResult;
import com.bralatro.mcc.api.scriptprocessor.tasks.upload.UploadTestTask;
import com.bralatro.mcc.api.tools.BralatroTools;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class SpeedTestTask extends TestTask implements TestTaskListener {

    /**
     * The child that is running now. It is null before the first child starts and after
     * completeAllTests or cancelTask. startNextTest reads it to choose the next step, and
     * callbacks from any other task are ignored.
     */
    private TestTask currentTask = null;
    private Context context;
    private SpeedTest speedTest;
    /**
     * Created anew on each doTask call; each child's result is stored here as it arrives, and the
     * same object goes to the outer listener at the end.
     */
    private SpeedTestResult speedTestResult;

    private DownloadTestTask downloadTask;
    private UploadTestTask uploadTask;
    private PingTestTask pingTask;

    /**
     * When true, a child timeout or error ends the speed test and is reported to the outer
     * listener instead of moving on to the next child.
     */
    private boolean runSingleTask = false;

    /**
     * Copied from the SpeedTest in the constructor. It selects between the two orders described at
     * startNextTest.
     */
    private boolean doPingFirst = false;
    /**
     * Pause in milliseconds before the next child starts. Only values strictly between 0 and 10000
     * are applied, so 500 waits half a second, while 0 or 15000 start the next child at once.
     */
    private long delayBetweenTests = 0;
    /**
     * Kept as one handler so cancelTask can drop a delayed start that is still pending.
     */
    private final Handler delayHandler = new Handler(Looper.getMainLooper());

    /**
     * Optional per-phase listener; each call to it is posted to the main looper rather than made
     * on the reporting thread.
     */
    private SpeedTestTaskListener speedTestListener = null;

    /**
     * Child start events are not forwarded; the startPingTest, startDownloadTest and
     * startUploadTest methods send the per-phase start notifications themselves.
     */
    @Override
    public void taskStarted(TestTask task) {
    }

    @Override
    public void taskProgressUpdated(final TestTask task, TestResult result) {
        // Child progress goes to the outer listener with this task as the source, and only when
        // postProgressUpdates is on and the result is non-null.
        if (getPostProgressUpdates()) {
            if (result != null) {
                if (getListener() != null) {
                    getListener().taskProgressUpdated(this, result);
                }
            }
        }
        // The child is matched by identity, and the result is cast to that child's result type to
        // choose the typed callback.
        if (task == downloadTask) {
            if (speedTestListener == null) {
                return;
            }
            // Posting to the main looper makes the listener run on the UI thread whichever thread
            // the child reports from.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    speedTestListener.downloadTaskProgressUpdated((DownloadTestResult) result);
                }
            });
        } else if (task == uploadTask) {
            if (speedTestListener == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    speedTestListener.uploadTaskProgressUpdated((UploadTestResult) result);
                }
            });
        } else if (task == pingTask) {
            if (speedTestListener == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    speedTestListener.pingTaskProgressUpdated((PingTestResult) result);
                }
            });
        }
    }

    @Override
    public void taskComplete(final TestTask task, TestResult result) {
        // With postProgressUpdates on, each child's completion is also passed on as taskComplete
        // on this task, ahead of the final one from completeAllTests.
        if (getPostProgressUpdates()) {
            if (result != null) {
                if (getListener() != null) {
                    getListener().taskComplete(this, result);
                }
            }
        }
        // Only the current child may advance the sequence. A stray event, such as one from a child
        // already cancelled, is logged and dropped so it cannot start another test.
        if (task != currentTask) {
            BralatroTools.logError(SpeedTestTask.class.getName(), "taskComplete: Unexpected task completion: "+task.getTest().toString());
            return;
        }
        BralatroTools.log(SpeedTestTask.class.getName(), "taskComplete: "+task.getTest().toString());
        if (result != null) {
            BralatroTools.log(SpeedTestTask.class.getName(), "results: "+result.toString());
            // The result type picks the slot in speedTestResult. A null result leaves every slot
            // unchanged, but the sequence still advances below.
            if (result instanceof UploadTestResult) {
                speedTestResult.setUploadTestResult((UploadTestResult)result);
                if (speedTestListener != null) {
                    final UploadTestResult uploadResult = (UploadTestResult)result;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            speedTestListener.uploadTaskComplete(uploadResult);
                        }
                    });
                }
            } else if (result instanceof DownloadTestResult) {
                speedTestResult.setDownloadTestResult((DownloadTestResult) result);
                if (speedTestListener != null) {
                    final DownloadTestResult downloadResult = (DownloadTestResult)result;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            speedTestListener.downloadTaskComplete(downloadResult);
                        }
                    });
                }
            } else if (result instanceof PingTestResult) {
                speedTestResult.setPingTestResult((PingTestResult) result);
                if (speedTestListener != null) {
                    final PingTestResult pingResult = (PingTestResult)result;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            speedTestListener.pingTaskComplete(pingResult);
                        }
                    });
                }
            }
        }

        // Example: with delayBetweenTests of 2000 the next child starts 2 s later on the main
        // looper; with 0 it starts right away on the calling thread.
        if (delayBetweenTests > 0 && delayBetweenTests < 10000) {
            BralatroTools.log(SpeedTestTask.class.getName(), "Starting next task in "+delayBetweenTests + " ms");
            // Posted through delayHandler so cancelTask can remove it.
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startNextTest();
                }
            }, delayBetweenTests);
        } else {
            startNextTest();
        }
    }

    @Override
    public void taskTimedOut(TestTask task, TestResult result) {
        // Timeouts are recorded exactly as completions are; only the step after recording differs.
        if (getPostProgressUpdates()) {
            if (result != null) {
                if (getListener() != null) {
                    getListener().taskTimedOut(this, result);
                }
            }
        }
        if (task != currentTask) {
            BralatroTools.logError(SpeedTestTask.class.getName(), "taskTimedOut: Unexpected task completion: "+task.getTest().toString());
            return;
        }
        BralatroTools.log(SpeedTestTask.class.getName(), "taskTimedOut: "+task.getTest().toString());
        if (result != null) {
            BralatroTools.log(SpeedTestTask.class.getName(), "results: "+result.toString());
            if (result instanceof UploadTestResult) {
                speedTestResult.setUploadTestResult((UploadTestResult)result);
                if (speedTestListener != null) {
                    final UploadTestResult uploadResult = (UploadTestResult)result;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            speedTestListener.uploadTaskTimedOut(uploadResult);
                        }
                    });
                }
            } else if (result instanceof DownloadTestResult) {
                speedTestResult.setDownloadTestResult((DownloadTestResult) result);
                if (speedTestListener != null) {
                    final DownloadTestResult downloadResult = (DownloadTestResult)result;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            speedTestListener.downloadTaskTimedOut(downloadResult);
                        }
                    });
                }
            } else if (result instanceof PingTestResult) {
                speedTestResult.setPingTestResult((PingTestResult) result);
                if (speedTestListener != null) {
                    final PingTestResult pingResult = (PingTestResult)result;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            speedTestListener.pingTaskTimedOut(pingResult);
                        }
                    });
                }
            }
        }

        // In single-task mode the timeout ends the run with the partial aggregate. Otherwise the
        // sequence continues, so a timed-out ping still lets download and upload run.
        if (runSingleTask) {
            if (getListener() != null) {
                getListener().taskTimedOut(this, speedTestResult);
            }
        } else {
            if (delayBetweenTests > 0 && delayBetweenTests < 10000) {
                BralatroTools.log(SpeedTestTask.class.getName(), "Starting next task in "+delayBetweenTests + " ms");
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startNextTest();
                    }
                }, delayBetweenTests);
            } else {
                startNextTest();
            }
        }
    }

    @Override
    public void taskError(TestTask task, final Exception error, TestResult result) {
        // The error object is passed through unchanged to both the outer listener and
        // speedTestListener.
        if (getPostProgressUpdates()) {
            if (result != null) {
                if (getListener() != null) {
                    getListener().taskError(this, error, result);
                }
            }
        }
        if (task != currentTask) {
            BralatroTools.logError(SpeedTestTask.class.getName(), "taskError: Unexpected task completion: "+task.getTest().toString());
            return;
        }
        BralatroTools.log(SpeedTestTask.class.getName(), "taskError: "+task.getTest().toString());
        if (result != null) {
            BralatroTools.log(SpeedTestTask.class.getName(), "results: "+result.toString());
            if (result instanceof UploadTestResult) {
                speedTestResult.setUploadTestResult((UploadTestResult)result);
                if (speedTestListener != null) {
                    final UploadTestResult uploadResult = (UploadTestResult)result;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            speedTestListener.uploadTaskError(error, uploadResult);
                        }
                    });
                }
            } else if (result instanceof DownloadTestResult) {
                speedTestResult.setDownloadTestResult((DownloadTestResult) result);
                if (speedTestListener != null) {
                    final DownloadTestResult downloadResult = (DownloadTestResult)result;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            speedTestListener.downloadTaskError(error, downloadResult);
                        }
                    });
                }
            } else if (result instanceof PingTestResult) {
                speedTestResult.setPingTestResult((PingTestResult) result);
                if (speedTestListener != null) {
                    final PingTestResult pingResult = (PingTestResult)result;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            speedTestListener.pingTaskError(error, pingResult);
                        }
                    });
                }
            }
        }

        // Same rule as for timeouts: a single-task run stops here with the partial aggregate, and
        // otherwise the next child starts.
        if (runSingleTask) {
            if (getListener() != null) {
                getListener().taskError(this, error, speedTestResult);
            }
        } else {
            if (delayBetweenTests > 0 && delayBetweenTests < 10000) {
                BralatroTools.log(SpeedTestTask.class.getName(), "Starting next task in "+delayBetweenTests + " ms");
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startNextTest();
                    }
                }, delayBetweenTests);
            } else {
                startNextTest();
            }
        }
    }

    @Override
    public void setPostProgressUpdates(boolean postProgressUpdates) {
        // Passes the same flag to all three children so their progress posting matches this task's
        // setting.
        super.setPostProgressUpdates(postProgressUpdates);
        downloadTask.setPostProgressUpdates(postProgressUpdates);
        uploadTask.setPostProgressUpdates(postProgressUpdates);
        pingTask.setPostProgressUpdates(postProgressUpdates);
    }

    /**
     * The test must be a SpeedTest or the cast below throws. Each child is created with this
     * object as its listener, so all of their events come back through the callbacks above.
     */
    public SpeedTestTask(BaseTest test, TestTaskListener listener, Context context) {
        super(test, listener);
        this.context = context;
        speedTest = (SpeedTest)test;

        doPingFirst = speedTest.getDoPingFirst();

        // The children are built once here and reused on every doTask call.
        downloadTask = new DownloadTestTask(speedTest.getDownloadTest(), this, context);
        uploadTask = new UploadTestTask(speedTest.getUploadTest(), this, context);
        pingTask = new PingTestTask(speedTest.getPingTest(), this, context);
    }

    @Override
    public void doTask() {

        // A fresh result per run keeps sub-results from an earlier run out of the new report.
        speedTestResult = new SpeedTestResult();

        // do we have a data connection?
        final NetworkStateRepository networkStateRepository = NetworkStateRepository.Companion.getInstance(context);

        // Merging the Wi-Fi and cellular streams means the first emission from either one ends the
        // wait below.
        Observable<Boolean> networkConnectedObservable = networkStateRepository.getNetworkDataSource().getWifiDataConnectedObservable()
                .mergeWith(networkStateRepository.getNetworkDataSource().getCellularDataConnectedObservable());

        // callbacks are started on the main thread
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Because this start is posted, the callbacks may not be running yet when the wait
                // begins; the 200 ms timeout bounds that wait.
                networkStateRepository.startNetworkDataSourceCallbacks();
            }
        });

        // wait briefly for a first connectivity update
        try {
            // Blocks the calling thread for at most 200 ms. A timeout or any other failure is
            // swallowed, so the decision rests only on the snapshot read next.
            networkConnectedObservable.timeout(200, TimeUnit.MILLISECONDS).blockingFirst();
        } catch (Exception ignored) {}

        // A networkConnected value that is null counts the same as false, meaning no connection.
        NetworkDataModel snapshot = networkStateRepository.getNetworkDataSource().getNetworkInfoSnapshot(0);

        // The callbacks are needed only for this check, so they stop as soon as the snapshot is
        // taken.
        networkStateRepository.stopNetworkDataSourceCallbacks();

        // report an error if no data connection
        if ((snapshot.getNetworkConnected() == null) || (snapshot.getNetworkConnected() == false)) {
            // Every phase gets code 6, so consumers see the same failure for ping, download and
            // upload; 6 is also the index of the message taken from ERROR_CODES below.
            final UploadTestResult uploadResult = new UploadTestResult();
            uploadResult.setErrorCode(6);
            final DownloadTestResult downloadResult = new DownloadTestResult();
            downloadResult.setErrorCode(6);
            final PingTestResult pingResult = new PingTestResult();
            pingResult.setErrorCode(6);
            // The URLs are copied inside a try, so a failed cast still lets the error report go
            // out. Any URLs set before the failure are kept.
            try {
                uploadResult.setUrl(((UploadTest)uploadTask.getTest()).getUrl());
                downloadResult.setUrl(((DownloadTest)downloadTask.getTest()).getUrl());
                pingResult.setUrl(((PingTest)pingTask.getTest()).getUrl());
            } catch (Exception ignored) {}
            speedTestResult.setUploadTestResult(uploadResult);
            speedTestResult.setDownloadTestResult(downloadResult);
            speedTestResult.setPingTestResult(pingResult);

            // No child starts in this branch, and the outer listener receives taskError without a
            // preceding taskStarted.
            if (getListener() != null) {
                getListener().taskError(this, new Exception(ERROR_CODES[6]), speedTestResult);
            }
        } else {
            if (getListener() != null) {
                getListener().taskStarted(this);
            }
            // currentTask is null here on a first run or after completeAllTests, so startNextTest
            // begins with the first child of the chosen order.
            startNextTest();
        }
    }

    @Override
    public void cancelTask() {
        // Pending delayed starts are removed first so that a cancelled run cannot resume later.
        delayHandler.removeCallbacksAndMessages(null);
        try {
            // If no child is running, currentTask is null and the exception is swallowed. After
            // clearing, late callbacks from the cancelled child fail the currentTask check and are
            // dropped.
            currentTask.cancel();
            currentTask = null;
        } catch (Exception ignored) {
        }
    }

    // order: ping, download, upload when ping runs first; otherwise download, ping, upload
    private void startNextTest() {
        // Example: with doPingFirst false and ping just finished, upload starts next; after upload
        // in either order, the run completes.
        if (currentTask != null) {
            if (doPingFirst) {
                if (currentTask == pingTask) {
                    startDownloadTest();
                } else if (currentTask == downloadTask) {
                    startUploadTest();
                } else if (currentTask == uploadTask) {
                    completeAllTests();
                }
            } else {
                if (currentTask == downloadTask) {
                    startPingTest();
                } else if (currentTask == pingTask) {
                    startUploadTest();
                } else if (currentTask == uploadTask) {
                    completeAllTests();
                }
            }
        } else {
            // A null currentTask means nothing has run yet in this sequence, so the first child is
            // chosen by doPingFirst.
            if (doPingFirst) {
                startPingTest();
            } else {
                startDownloadTest();
            }
        }
    }

    private void startPingTest() {
        // currentTask is set before start() so that callbacks arriving during start already match
        // it.
        currentTask = pingTask;
        currentTask.start();

        // Announces the phase to local receivers after the child has started.
        broadcastTestName("operator_test_speedtest_ping");

        if (speedTestListener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    speedTestListener.pingTaskStarted();
                }
            });
        }
    }

    private void startDownloadTest() {
        currentTask = downloadTask;
        currentTask.start();

        broadcastTestName("operator_test_speedtest_download");

        if (speedTestListener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    speedTestListener.downloadTaskStarted();
                }
            });
        }
    }

    private void startUploadTest() {
        currentTask = uploadTask;
        currentTask.start();

        broadcastTestName("operator_test_speedtest_upload");

        if (speedTestListener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    speedTestListener.uploadTaskStarted();
                }
            });
        }
    }

    private void broadcastTestName(String testName) {
        // The phase name travels in the "result" extra. LocalBroadcastManager delivers it only to
        // receivers registered in this app process.
        Intent broadcastIntent = new Intent("com.bralatro.mcc.api.scriptprocessor.tasks");
        broadcastIntent.putExtra("result", testName);
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
    }

    private void completeAllTests() {
        // Cleared before notifying so the next doTask begins from the first child. The outer
        // listener is called directly on this thread, while speedTestListener is posted to the
        // main looper.
        currentTask = null;
        if (getListener() != null) {
            getListener().taskComplete(this, speedTestResult);
        }
        if (speedTestListener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    speedTestListener.speedTestTaskFinished();
                }
            });
        }
    }

}
