/*
 * Runs a test script parsed from XML one test at a time and turns each result into a queued data
 * snapshot. start decides whether the script may run (randomizer, elapsed time, roaming and
 * collection checks), builds the test list and calls doNextTask. doNextTask starts a TestTask
 * whose listener callbacks on this object record the result and post the next doNextTask to the
 * main looper. Results are saved on a private HandlerThread, and each save ends in
 * finishScriptIfDone, which emits true once every test has started. Scheduled runs store the
 * script and index in shared preferences so a later start can resume.
 */
package com.bralatro.mcc.api.scriptprocessor

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.PowerManager

import androidx.core.content.ContextCompat

import com.bralatro.datacollectorlib.telephony.BralatroTelephonyManager
import com.bralatro.mcc.api.MccServiceSettings
import com.bralatro.mcc.api.queue.EventQueue
import com.bralatro.mcc.api.scriptprocessor.parser.BaseTest
import com.bralatro.mcc.api.scriptprocessor.parser.BrowserGroupTest
import com.bralatro.mcc.api.scriptprocessor.parser.DataExperienceTest
import com.bralatro.mcc.api.scriptprocessor.parser.DownloadTest
import com.bralatro.mcc.api.scriptprocessor.parser.EmailTest
import com.bralatro.mcc.api.scriptprocessor.parser.PingTest
import com.bralatro.mcc.api.scriptprocessor.parser.ScriptProcessorXmlParser
import com.bralatro.mcc.api.scriptprocessor.parser.SpeedTest
import com.bralatro.mcc.api.scriptprocessor.parser.UploadTest
import com.bralatro.mcc.api.scriptprocessor.parser.VideoDownloadTest
import com.bralatro.mcc.api.scriptprocessor.parser.WaitTest
import com.bralatro.mcc.api.scriptprocessor.parser.WaitUntil
import com.bralatro.mcc.api.scriptprocessor.parser.WifiOffTest
import com.bralatro.mcc.api.scriptprocessor.parser.WifiRestoreTest
import com.bralatro.mcc.api.scriptprocessor.tasks.TestResult
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTaskListener
import com.bralatro.mcc.api.scriptprocessor.tasks.browsergrouptest.BrowserGroupTestResult
import com.bralatro.mcc.api.scriptprocessor.tasks.browsergrouptest.BrowserGroupTestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.dataexperience.DataExperienceTestResult
import com.bralatro.mcc.api.scriptprocessor.tasks.dataexperience.DataExperienceTestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.download.DownloadTestResult
import com.bralatro.mcc.api.scriptprocessor.tasks.download.DownloadTestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.emailtest.EmailTestResult
import com.bralatro.mcc.api.scriptprocessor.tasks.emailtest.EmailTestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.ping.PingTestResult
import com.bralatro.mcc.api.scriptprocessor.tasks.ping.PingTestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.speedtest.SpeedTestResult
import com.bralatro.mcc.api.scriptprocessor.tasks.speedtest.SpeedTestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.upload.UploadTestResult
import com.bralatro.mcc.api.scriptprocessor.tasks.upload.UploadTestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.videodownload.VideoDownloadTestResult
import com.bralatro.mcc.api.scriptprocessor.tasks.videodownload.VideoDownloadTestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.wait.WaitTestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.wait.WaitUntilTask
import com.bralatro.mcc.api.tools.BralatroLogger
import com.bralatro.mcc.api.tools.BralatroNetworkTools
import com.bralatro.mcc.api.tools.BralatroTools
import com.bralatro.mcc.api.types.DataCollection
import com.bralatro.mcc.api.types.DataSnapshotProvider
import com.bralatro.mcc.api.workers.ScriptProcessorScheduler
import com.bralatro.mcc.api.workers.TimeStampChecker
import com.bralatro.timesyncapi.BralatroTime

import io.reactivex.subjects.PublishSubject

import java.util.Random

import org.json.JSONArray
import org.json.JSONObject

/**
 * isScheduledScriptProcessorManager selects scheduled behaviour over on-demand runs: randomizer
 * and WaitUntil rules, the roaming abort, a persisted index, padding between tests and no speed
 * progress updates. The instance is itself the TestTaskListener given to the tasks it starts.
 * start, shutdown, doNextTask and the wake-lock and queue methods lock on it, while the
 * TestTaskListener callbacks do not.
 */
class ScriptProcessorManager(
    mContext: Context,
    isScheduledScriptProcessorManager: Boolean
) : TestTaskListener {

    /**
     * Receives script and task events; a null listener means no events are sent. Start and task
     * events are posted to the main looper, while onScriptComplete is called from restart on
     * whatever thread runs it.
     */
    private var listener: ScriptProcessorManagerListener? = null

    fun setListener(listener: ScriptProcessorManagerListener) {
        this.listener = listener
    }

    private val context = mContext
    /**
     * Emits a single Boolean per instance. finishScriptIfDone emits true once the last test's
     * result has been saved. start and a negative WaitUntil emit false when they decide not to run
     * or to stop.
     */
    private val scriptResultSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Returns the subject itself, so callers can subscribe but could also push values into it.
     */
    val scriptResultObservable: PublishSubject<Boolean>
        get() = scriptResultSubject

    /**
     * Values for wifiStateMarker: 0 means the script has not switched Wi-Fi off, and
     * wifiTurnedOffMarker (1) means a WifiOffTest did. Only in the second case will a
     * WifiRestoreTest turn Wi-Fi back on.
     */
    private val wifiMarkerDefault = 0
    /**
     * Keys in the "com.bralatro.mcc.sdk.SHARED_PREFERNCES" file holding the scheduled script text
     * and the index to resume from; several abort paths in start remove both together.
     */
    private val scriptKey = "scriptprocessor_test_script"
    private val indexKey = "scriptprocessor_test_index"
    private val wifiTurnedOffMarker = 1
    private val mainHandler = Handler(Looper.getMainLooper())
    // Runnable object that will be used to restart the script
    private val restartRunnable = Runnable { restartScript(this) }
    /**
     * Nullable but only ever set to true or false. It starts true and is reassigned only in the
     * randomizer branch of start. While it is not true, doNextTask starts no test and goes
     * straight to scheduleRestart.
     */
    private var randomizerPassed: Boolean? = true
    /**
     * Kept across tests and across starts of this instance; nothing in this class sets it back to
     * wifiMarkerDefault once a WifiOffTest has set it.
     */
    private var wifiStateMarker: Int = wifiMarkerDefault
    private val scheduled: Boolean
    /**
     * Handler on a HandlerThread created by each start that passes all its checks. queueTestResult
     * posts saves here, so it is null until the first such start and results queued before then
     * are dropped.
     */
    private var workerHandler: Handler? = null

    /**
     * Set when a network-style task starts and cleared by a terminal callback whose result
     * advances the script; the wait, WaitUntil and Wi-Fi steps never set it.
     */
    private var taskRunning: Boolean = false
    private var scriptRunning: Boolean = false
    private var currentTest: BaseTest? = null
    private var tests: ArrayList<BaseTest>? = null
    private var results: ArrayList<TestResult>? = null
    private var currentTask: TestTask? = null
    private var currentXmlScript: String? = null
    /**
     * Index of the next test to start. It is incremented as each test starts, so callbacks report
     * testIndex - 1 as the running test's position. Example: while tests[2] runs, testIndex is 3.
     */
    private var testIndex = 0
    /**
     * doNextTask starts nothing while this is true; the code here only ever resets it to false.
     */
    private var paused = false
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Delay in ms before restartRunnable runs after the script ends. It stays 0 in this class, so
     * the restart runs on the next pass of the main loop.
     */
    private var restartDelay: Long = 0

    init {
        scheduled = isScheduledScriptProcessorManager
    }

    /**
     * Parses and vets a script, then begins running it; a null xmlScript means the scheduled
     * script from MccServiceSettings is used. firstTime only matters for scheduled runs, where it
     * allows resuming at the stored index if the stored script text is identical. Most early exits
     * emit false through notifyScriptFinished. An empty script or a thrown exception instead only
     * resets state and releases the wake lock.
     */
    fun start(firstTime: Boolean, xmlScript: String?) {
        synchronized(this) {
            scriptRunning = true
            try {
                var xmlScript1: String? = xmlScript
                val prefs =
                    context.getSharedPreferences("com.bralatro.mcc.sdk.SHARED_PREFERNCES", Context.MODE_PRIVATE)
                // The loaded script is also written with apply, which is asynchronous, to the
                // separate "...settings" preferences file under "currentXmlScript". An explicitly
                // passed xmlScript is not recorded there.
                if (xmlScript1 == null) {
                    xmlScript1 = MccServiceSettings.getScheduledTestScript(context)
                    currentXmlScript = xmlScript1
                    val edit = context.getSharedPreferences(
                        "com.bralatro.mcc.sdk.SHARED_PREFERNCESsettings",
                        Context.MODE_PRIVATE
                    ).edit()
                    edit.putString("currentXmlScript", currentXmlScript)
                    edit.apply()
                }
                // Null or empty text ends here. A scheduled instance also drops the stored script
                // and index with commit, which writes synchronously before returning.
                if (xmlScript1 == null || xmlScript1.length <= 0) {
                    // No script to run
                    scriptRunning = false
                    releaseWakeLock()
                    if (scheduled) {
                        val edit = context.getSharedPreferences(
                            "com.bralatro.mcc.sdk.SHARED_PREFERNCES",
                            Context.MODE_PRIVATE
                        ).edit()
                        edit.remove(scriptKey)
                        edit.remove(indexKey)
                        edit.commit()
                    }
                } else {
                    BralatroTools.log(this.javaClass.name, "Parsing test script ...")
                    BralatroTools.log(this.javaClass.name, xmlScript1)
                    val data: String = xmlScript1

                    val parser = ScriptProcessorXmlParser()
                    var testCollections: Collection<BaseTest>? = null
                    // A parse exception is swallowed and leaves testCollections null. Unless an
                    // earlier check returns first, the !! at the empty-list check below then
                    // throws into the outer catch.
                    try {
                        testCollections = parser.parse(data)
                    } catch (e: Exception) {
                    }

                    // Randomized scheduling applies only to scheduled runs whose script sets up
                    // the randomizer. Three gates must pass in order. First, the scheduler must
                    // confirm this is a slot to run now. Next, the "datatest" timestamp must show
                    // that at least the script's periodicity has passed. Last, a random draw must
                    // fall within the script's probability.
                    if (scheduled && parser.isRandomizerSetUp) {
                        val scheduler = ScriptProcessorScheduler(context)
                        if (!scheduler.isScheduledWithRandomizerToRunNow(parser, false)) {
                            this.notifyScriptFinished(false)
                            return
                        }
                        val timestampChecker = TimeStampChecker()
                        if (!timestampChecker.hasEnoughTimePassed(
                                context,
                                "datatest",
                                parser.periodicity.toLong()
                            )) {
                            BralatroTools.log(
                                this.javaClass.name,
                                "Not enough time passed since the last test script execution, cancelling the test script execution"

                            )
                            this.notifyScriptFinished(false)
                            return
                        }
                        val random = Random()
                        val number = random.nextFloat()
                        // Random.nextFloat is uniform in [0, 1), and the draw passes when it is
                        // less than or equal to the probability. Example: with probability 0.3, a
                        // draw of 0.12 passes and 0.57 fails. A failed draw does not return here:
                        // the tests are still set up, and doNextTask then sees randomizerPassed
                        // false and posts the restart without running any test.
                        randomizerPassed = if (number <= parser.probability.toFloat()) {
                            BralatroTools.log(
                                this.javaClass.name,
                                "Script probability - "
                                        + parser.probability.toFloat()
                                        + "Random selected probability - "
                                        + number
                            )
                            BralatroTools.log(
                                this.javaClass.name,
                                "Test probability was a success - will continue"
                            )
                            true
                        } else {
                            BralatroTools.log(
                                this.javaClass.name,
                                "Script probability - "
                                        + parser.probability.toFloat()
                                        + "Random selected probability - "
                                        + number
                            )
                            BralatroTools.log(
                                this.javaClass.name,
                                "Test probability was a failure - skipping"
                            )
                            false
                        }
                    } else {
                        BralatroTools.log(
                            this.javaClass.name,
                            "Randomizer values are not present or onDemand test, not randomizing the script execution."
                        )
                        // Without a randomizer, a scheduled script must contain at least one
                        // WaitUntil entry; otherwise it is rejected and its stored state removed.
                        // On-demand scripts skip this rule, and a null test collection counts as
                        // containing none.
                        val containsWaitUntilTask = (testCollections?.filterIsInstance<WaitUntil>()?.isNotEmpty()) ?: false
                        if (scheduled && !containsWaitUntilTask) {
                            BralatroTools.log(
                                this.javaClass.name,
                                "Scheduled test script contains no WaitUntil task, aborting!"
                            )
                            tests = null
                            scriptRunning = false
                            if (scheduled) {
                                val prefsEdit = context.getSharedPreferences(
                                    "com.bralatro.mcc.sdk.SHARED_PREFERNCES",
                                    Context.MODE_PRIVATE
                                ).edit()
                                prefsEdit.remove(scriptKey)
                                prefsEdit.remove(indexKey)
                                prefsEdit.commit()

                            }
                            this.notifyScriptFinished(false)
                            return
                        }
                    }
                    // Every script that passed the gates above reaches this point, and an empty
                    // test list ends the run with false.
                    if (testCollections!!.isEmpty()) {
                        BralatroTools.log(this.javaClass.name, "Script contains no tests!")
                        tests = null
                        scriptRunning = false
                        if (scheduled) {
                            val prefsEdit = context.getSharedPreferences(
                                "com.bralatro.mcc.sdk.SHARED_PREFERNCES",
                                Context.MODE_PRIVATE
                            ).edit()
                            prefsEdit.remove(scriptKey)
                            prefsEdit.remove(indexKey)
                            prefsEdit.commit()
                        }
                        this.notifyScriptFinished(false)
                        return
                    }
                    val telephonyManager = BralatroTelephonyManager.getInstance(context)
                    val isCollectionAllowed = telephonyManager.isCollectionAllowed
                    val isDataSimCollected = telephonyManager.isDataSimCollected
                    val isWifiConnected = BralatroNetworkTools.isWifiConnected(context)
                    // The run is refused when a scheduled instance is roaming, when collection is
                    // not allowed, or when the data SIM is not collected and Wi-Fi is down.
                    // Example: an on-demand run while roaming, with collection allowed, no Wi-Fi
                    // and the data SIM collected, still proceeds. Unlike the other aborts, this
                    // one removes the stored script and index even for on-demand instances.
                    if ((scheduled && MccServiceSettings.isUserRoaming(context)) ||
                        !isCollectionAllowed ||
                        (!isDataSimCollected && !isWifiConnected)
                    ) {
                        BralatroTools.log(this.javaClass.name, "Not starting the background script: "
                                    + "userRoaming: " + MccServiceSettings.isUserRoaming(context) + ", "
                                    + "collection not allowed:  " + !isCollectionAllowed + ", "
                                    + "is data SIM NOT collected:  " + !isDataSimCollected + ", "
                                    + "Wi-Fi connected: " + isWifiConnected)
                        tests = null
                        scriptRunning = false
                        val prefsEdit = context.getSharedPreferences(
                            "com.bralatro.mcc.sdk.SHARED_PREFERNCES",
                            Context.MODE_PRIVATE
                        ).edit()
                        prefsEdit.remove(scriptKey)
                        prefsEdit.remove(indexKey)
                        prefsEdit.commit()
                        this.notifyScriptFinished(false)
                        return
                    }
                    // Each start that gets this far creates a new HandlerThread and replaces
                    // workerHandler, so this run's results are saved on that single thread in the
                    // order they were posted.
                    val handlerThread = HandlerThread("HandlerThread")
                    handlerThread.start()
                    workerHandler = Handler(handlerThread.looper)
                    tests = ArrayList(testCollections)
                    results = ArrayList()
                    testIndex = 0
                    if (scheduled) {
                        // Resume applies only to the first start of a scheduled run. The stored
                        // index is used only if the stored script equals the new text exactly.
                        // Example: stored index 2 with identical XML starts at tests[2], while any
                        // change in the text starts from 0. Errors reading preferences are ignored
                        // and leave the index at 0.
                        if (firstTime) {
                            try {
                                val index = prefs.getInt(indexKey, 0)
                                val oldScript = prefs.getString(scriptKey, "")
                                if (oldScript == xmlScript1) {
                                    BralatroTools.log(this.javaClass.name, "Jumping to test index $index")
                                    testIndex = index
                                } else {
                                    BralatroTools.log(
                                        this.javaClass.name,
                                        "Test script modified, starting from beginning."
                                    )
                                }
                            } catch (e: Exception) { }
                        }
                        // The script and the index actually used are stored before the first task
                        // runs, so a later scheduled start can match this script and resume from
                        // that point.
                        val edit = prefs.edit()
                        edit.putString(scriptKey, xmlScript1)
                        edit.putInt(indexKey, testIndex)
                        edit.commit()
                    }
                    // onScriptStarted is posted to the main looper, so it may run after doNextTask
                    // below has already started the first task; it receives the live test list.
                    if (listener != null) {
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            val w = listener!!
                            w.onScriptStarted(tests)
                        }
                    }
                    // Starts the first or resumed test while this object's lock is still held.
                    // doNextTask takes the same lock again, which works because JVM monitors are
                    // reentrant.
                    doNextTask()
                }
            } catch (ae: Exception) {
                BralatroTools.logException(this.javaClass.name, ae)
                tests = null
                currentXmlScript = null
                scriptRunning = false
                releaseWakeLock()
            }
        }
    }

    /**
     * Stops the run in place: flags are cleared, the current task is asked to cancel, and the
     * script and test list are dropped. Results, testIndex and the stored preferences are kept,
     * and nothing is emitted on scriptResultObservable.
     */
    fun shutdown() {
        synchronized(this) {
            try {
                scriptRunning = false
                taskRunning = false

                if (currentTask != null) {
                    currentTask?.cancel()
                }

                currentXmlScript = null
                tests = null

                releaseWakeLock()
            } catch (e: Exception) { }
        }
    }

    /**
     * Reached through restartRunnable after the tests run out, the run is paused or rejected by
     * the draw, or a scheduled run finds the user roaming. It passes the collected results to
     * onScriptComplete only while scriptRunning is true, so a run already stopped by shutdown or a
     * failure reports nothing. It then marks the script stopped; it does not start the script
     * again.
     */
    fun restart() = synchronized(this) {
        val scriptProcessorListener = this.listener

        // Notify the listener with the results if the script is still running
        if (scriptProcessorListener != null && scriptRunning) {
            scriptProcessorListener.onScriptComplete(results)
            BralatroTools.log(this.javaClass.name, "script complete")
        }

        // Mark the script execution as not running
        scriptRunning = false
        BralatroTools.log(this.javaClass.name, "Script complete, stopping.")
    }

    /**
     * Releases only a held lock and nulls the field, so the next obtainWakeLock creates a fresh
     * one. Without WAKE_LOCK permission nothing is released, and every Throwable is swallowed.
     */
    fun releaseWakeLock() = synchronized(this) {
        try {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WAKE_LOCK
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (wakeLock != null && wakeLock!!.isHeld) {
                    wakeLock!!.release()
                    wakeLock = null
                    BralatroTools.log(this.javaClass.name, "Releasing wake lock ...")
                }
            }
        } catch (t: Throwable) {
        }
    }

    /**
     * Hands a result to its save method on the worker thread, so building the snapshot and the
     * EventQueue writes happen off the caller's thread. Only the five result types listed are
     * saved. Any other type, or a null result, is dropped here and therefore never reaches
     * finishScriptIfDone.
     */
    fun queueTestResult(_result: TestResult?) {
        synchronized(this) {
            if (_result == null) {
                return
            }
            try {
                when (_result) {
                    is SpeedTestResult -> {
                        workerHandler?.post { saveSpeedTestResult(_result, this) }
                    }

                    is VideoDownloadTestResult -> {
                        workerHandler?.post { saveVideoDownloadResult(this, _result) }
                    }

                    is EmailTestResult -> {
                        workerHandler?.post { saveEmailTestResult(this, _result) }
                    }

                    is BrowserGroupTestResult -> {
                        workerHandler?.post { saveBrowserGroupResult(this, _result) }
                    }

                    is DataExperienceTestResult -> {
                        workerHandler?.post { saveDataExperienceResult(this, _result) }
                    }
                }
            } catch (de: Exception) {
                BralatroTools.logException("ScriptProcessorManager", de)
            }
        }
    }

    /**
     * Acquires a partial wake lock tagged "script_processor", with a timeout from
     * computeWakeLockTimeout. An already held lock is kept as is, so repeated calls between tests
     * do not extend its timeout. Nothing happens without WAKE_LOCK permission, and failures are
     * ignored.
     */
    fun obtainWakeLock() {
        synchronized(this) {
            try {
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.WAKE_LOCK
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    if (wakeLock != null && wakeLock!!.isHeld) {
                        return
                    }
                    val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                    wakeLock =
                        pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "script_processor")
                    wakeLock!!.acquire(this.computeWakeLockTimeout())
                    BralatroTools.log(this.javaClass.name, "Obtaining wake lock ...")
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Treats a timed-out task like a finished one, but moves on at once with no wait for the
     * test's configured duration. Upload, download and ping results do not advance the script
     * here, though a VideoDownloadTestResult always does; for the others only the listener is
     * told. A callback from a task other than currentTask is logged and only releases the wake
     * lock.
     */
    override fun taskTimedOut(
        task: TestTask,
        result: TestResult
    ) {
        if (result is VideoDownloadTestResult || (result !is UploadTestResult && result !is DownloadTestResult && result !is PingTestResult)) {
            taskRunning = false
            if (task != currentTask) {
                this.releaseWakeLock()
                BralatroTools.logError(
                    this.javaClass.name,
                    "onTaskTimedOut: Unexpected task timeout: " + task.test
                )
            } else {
                BralatroTools.log(
                    this.javaClass.name,
                    "onTaskTimedOut: " + (testIndex - 1) + ": " + task.test
                )
                // The result is kept for onScriptComplete and also queued for saving. The next
                // doNextTask is posted rather than called, so it runs after this callback has
                // returned.
                results!!.add(result)
                this.queueTestResult(result)
                val handler = Handler(Looper.getMainLooper())
                handler.post { this.doNextTask() }
            }
        }
        // The index is captured before posting, ahead of the next doNextTask advancing testIndex,
        // so the listener gets the position of the task that timed out. This block runs for every
        // result type, including those that did not advance the script.
        if (listener != null) {
            val handler = Handler(Looper.getMainLooper())
            val index = testIndex - 1
            handler.post {
                val w = listener!!
                w.onTaskTimedOut(index, task, result)
            }
        }
    }

    /**
     * Records the failed result and schedules the next test; in scheduled runs the next test waits
     * until the failed test's configured duration has elapsed. The result-type filter and
     * stale-task check are the same as in taskTimedOut. The listener always receives onTaskError
     * with the exception, which may be null.
     */
    override fun taskError(task: TestTask, e: Exception?, result: TestResult) {
        if (result is VideoDownloadTestResult || (result !is UploadTestResult && result !is DownloadTestResult && result !is PingTestResult)) {
            taskRunning = false
            var duration: Long = 0
            if (task != currentTask) {
                this.releaseWakeLock()
                BralatroTools.logError(
                    this.javaClass.name,
                    "onTaskError: Unexpected task error: " + task.test
                )
            } else {
                BralatroTools.log(
                    this.javaClass.name,
                    "onTaskError: " + (testIndex - 1) + ": " + task.test
                )
                results!!.add(result)
                this.queueTestResult(result)
                val taskDuration = task.getDuration()
                val testDuration = task.test.duration
                var processingTimeRemainingTillNextTestCanStart: Long = 0
                // The remaining time is the test's duration minus the time the task actually took,
                // floored at 0, and is used only when the test defines a positive duration.
                // Example: a 60000 ms test whose task ran 45000 ms leaves 15000 ms. A task that
                // ran 70000 ms, or a duration of 0, leaves 0.
                if (testDuration > 0L) {
                    if (taskDuration < task.test.duration) {
                        processingTimeRemainingTillNextTestCanStart = task.test.duration - taskDuration
                    }
                }
                // On-demand runs continue immediately; only scheduled runs pad each test out to
                // its configured duration before the next one starts.
                if (scheduled) {
                    duration = processingTimeRemainingTillNextTestCanStart
                } else {
                    duration = 0
                }
                BralatroTools.log(
                    this.javaClass.name,
                    "Starting next task in $duration ms ..."
                )
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    doNextTaskAfterError(
                        this
                    )
                }, duration)
            }
        }
        if (listener != null) {
            val handler = Handler(Looper.getMainLooper())
            val index = testIndex - 1
            handler.post {
                val w = listener!!
                w.onTaskError(index, task, e, result)
            }
        }
    }

    /**
     * Follows the same flow as taskError, but with a nullable task and result. A null result
     * passes the type filter because it matches none of the excluded types. It is neither stored
     * nor queued, so it triggers no save and no finishScriptIfDone call, yet the next test is
     * still scheduled.
     */
    override fun taskComplete(task: TestTask?, result: TestResult?) {
        if (result is VideoDownloadTestResult || (result !is UploadTestResult && result !is DownloadTestResult && result !is PingTestResult)) {
            taskRunning = false
            var duration: Long = 0
            if (task != currentTask) {
                this.releaseWakeLock()
                BralatroTools.logError(this.javaClass.name, "onTaskComplete: Unexpected task completion: " + task!!.test)
            } else {
                BralatroTools.log(this.javaClass.name, "onTaskComplete: " + (testIndex - 1) + ": " + task!!.test)
                if (result != null) {
                    BralatroTools.log(this.javaClass.name, "results: " + (testIndex - 1) + ": " + result)
                    results!!.add(result)
                    this.queueTestResult(result)
                }
                val taskDuration = task.getDuration()
                val testDuration = task.test.duration
                var processingTimeRemainingTillNextTestCanStart: Long = 0
                if (testDuration > 0L) {
                    if (taskDuration < task.test.duration) {
                        processingTimeRemainingTillNextTestCanStart = task.test.duration - taskDuration
                    }
                }
                if (scheduled) {
                    duration = processingTimeRemainingTillNextTestCanStart
                } else {
                    duration = 0
                }
                BralatroTools.log(this.javaClass.name, "Starting next task in $duration ms ...")
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({ doNextTaskAfterComplete(this) }, duration)
            }
        }
        if (listener != null) {
            val handler = Handler(Looper.getMainLooper())
            val index = testIndex - 1
            handler.post {
                val w = listener!!
                w.onTaskComplete(index, task, result)
            }
        }
    }

    /**
     * Unlike the terminal callbacks, testIndex - 1 is read inside the posted block, so it is
     * evaluated when the main looper runs the block rather than when the task started.
     */
    override fun taskStarted(task: TestTask) {
        if (listener != null) {
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                val w = listener!!
                w.onTaskStarted(testIndex - 1, task)
            }
        }
    }

    /**
     * Each update is logged, and the index is read when the posted block runs, as in taskStarted.
     */
    override fun taskProgressUpdated(task: TestTask, result: TestResult) {
        BralatroTools.log(this.javaClass.name, "onTaskProgressUpdated")
        if (listener != null) {
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                val w = listener!!
                w.onTaskProgressUpdated(testIndex - 1, task, result)
            }
        }
    }

    /**
     * Starts tests[testIndex] and advances the index. It is called from start, from the task
     * callbacks via the main looper, and from the 5-second retry. Network tests hand control back
     * through the TestTaskListener callbacks. Wi-Fi toggles and unrecognised entries start no task
     * and post this method again after 5000 ms. When no test remains, or the run is paused or lost
     * the random draw, it posts scheduleRestart.
     */
    fun doNextTask() {
        synchronized(this) {
            // A running task is only logged here. The network-test and Wi-Fi branches below each
            // require !taskRunning, so such an entry met while another task runs falls through to
            // the final else.
            if (taskRunning) {
                BralatroLogger.getInstance().log(this.javaClass.name, "Already running a test. Cannot run another test")
            }
            try {
                // Roaming stops a scheduled run before any further test: restartAfterRelease drops
                // the wake lock and posts the restart. The check repeats here, not only in start,
                // so roaming also applies between tests.
                if (scheduled && MccServiceSettings.isUserRoaming(context)) {
                    paused = false
                    BralatroTools.log(this.javaClass.name, "User is roaming, stopping background script")
                    val handler = Handler(Looper.getMainLooper())
                    handler.post { restartAfterRelease(this) }
                    return
                }
                val tests = this.tests
                if (tests != null && tests.size > testIndex && !paused && randomizerPassed == true) {
                    scriptRunning = true
                    // testIndex advances before the task starts, so every callback and the stored
                    // resume index subtract 1 to get this test's position.
                    currentTest = tests[testIndex++]
                    BralatroTools.log(this.javaClass.name, "Starting " + (testIndex - 1) + ": " + currentTest)

                    if (currentTest is WaitTest) {
                        // Task tasks.wait
                        this.obtainWakeLock()
                        // The WaitTestTask reports back through this object's callbacks like the
                        // network tasks, but does not set taskRunning.
                        currentTask = WaitTestTask(currentTest as WaitTest, this)
                        (currentTask as WaitTestTask).start()
                    } else if (currentTest is WaitUntil) {
                        // Task tasks.wait until
                        this.obtainWakeLock()
                        // The WaitUntilTask is created without this listener and is not started.
                        // Because currentTask is non-null, no retry is posted either. Within this
                        // class the run pauses here, and what follows is the one-time work request
                        // enqueued below with the wait time.
                        currentTask = WaitUntilTask(currentTest as WaitUntil)
                        // The stored index points at this WaitUntil entry itself, so a later
                        // scheduled start with firstTime true and the same script resumes at this
                        // step. Example: a WaitUntil at tests[1] leaves testIndex at 2 and stores
                        // 1.
                        if (scheduled) {
                            val prefs = context.getSharedPreferences(
                                "com.bralatro.mcc.sdk.SHARED_PREFERNCES",
                                Context.MODE_PRIVATE
                            )
                            val edit = prefs.edit()
                            edit.putInt(indexKey, testIndex - 1)
                            edit.commit()
                        }
                        // A negative wait time stops the script
                        val sleepTimeMs: Long = (currentTest as WaitUntil).waitUntilDuration
                        // shutdown clears the test list and the run reports false. The index
                        // stored just above stays in preferences.
                        if (sleepTimeMs < 0) {
                            currentTask = null
                            releaseWakeLock()
                            shutdown()
                            this.notifyScriptFinished(false)
                            return
                        } else {
                            BralatroTools.log(
                                this.javaClass.name,
                                "Waiting for $sleepTimeMs ms (" + BralatroTools.ageToDigitString(
                                    sleepTimeMs
                                ) + ")"
                            )
                            // A zero or positive wait is handed to the scheduler as a one-time
                            // work request of that many ms. The wake lock is released because
                            // nothing runs in the meantime.
                            val scheduler = ScriptProcessorScheduler(context)
                            scheduler.enqueueOneTimeWorkRequest(sleepTimeMs)
                            releaseWakeLock()
                        }
                    } else if (!taskRunning && currentTest is DownloadTest) {
                        // Task download test
                        this.obtainWakeLock()
                        // taskRunning is set before start() so that any callback the task
                        // delivers, even one delivered during start, finds it set and can clear
                        // it.
                        taskRunning = true
                        currentTask = DownloadTestTask(currentTest as DownloadTest, this, context)
                        (currentTask as DownloadTestTask).start()
                    } else if (!taskRunning && currentTest is UploadTest) {
                        // Task tasks.upload test
                        this.obtainWakeLock()
                        taskRunning = true
                        currentTask = UploadTestTask(currentTest as UploadTest, this, context)
                        (currentTask as UploadTestTask).start()
                    } else if (!taskRunning && currentTest is PingTest) {
                        // Task ping test
                        this.obtainWakeLock()
                        taskRunning = true
                        currentTask = PingTestTask(currentTest as PingTest, this, context)
                        (currentTask as PingTestTask).start()
                    } else if (!taskRunning && currentTest is SpeedTest) {
                        // Task speed test
                        this.obtainWakeLock()
                        taskRunning = true
                        currentTask = SpeedTestTask(currentTest as SpeedTest, this, context)

                        // Progress updates are only posted when not running a scheduled script
                        (currentTask as SpeedTestTask).setPostProgressUpdates(!scheduled)

                        (currentTask as SpeedTestTask).start()
                    } else if (!taskRunning && currentTest is VideoDownloadTest) {
                        // Video download test
                        this.obtainWakeLock()
                        taskRunning = true
                        currentTask = VideoDownloadTestTask(currentTest as VideoDownloadTest, this, context)
                        (currentTask as VideoDownloadTestTask).start()
                    } else if (!taskRunning && currentTest is EmailTest) {
                        // Email test
                        this.obtainWakeLock()
                        taskRunning = true
                        currentTask = EmailTestTask(currentTest as EmailTest, this)
                        (currentTask as EmailTestTask).start()
                    } else if (!taskRunning && currentTest is WifiOffTest) {
                        // Disable wifi
                        this.obtainWakeLock()
                        // Wi-Fi is switched off only when both Wi-Fi permissions are granted and
                        // it is currently on. The marker is set before the call, so
                        // WifiRestoreTest will try to turn Wi-Fi back on even if setWifiEnabled
                        // threw.
                        currentTask = null
                        if ((ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.CHANGE_WIFI_STATE
                            ) == PackageManager.PERMISSION_GRANTED)
                            && (ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.ACCESS_WIFI_STATE
                            ) == PackageManager.PERMISSION_GRANTED)
                        ) {
                            val wifiMgr =
                                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                            if (wifiMgr.isWifiEnabled) {
                                wifiStateMarker = wifiTurnedOffMarker
                                try {
                                    BralatroTools.log(this.javaClass.name, "Turning WIFI OFF")
                                    wifiMgr.setWifiEnabled(false)
                                } catch (ignore: Exception) {
                                }
                            }

                        }
                        releaseWakeLock()
                    } else if (!taskRunning && currentTest is WifiRestoreTest) {
                        // Restore wifi
                        this.obtainWakeLock()
                        currentTask = null
                        if ((ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.CHANGE_WIFI_STATE
                            ) == PackageManager.PERMISSION_GRANTED)
                            && (ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.ACCESS_WIFI_STATE
                            ) == PackageManager.PERMISSION_GRANTED)
                        ) {
                            val wifiMgr =
                                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                            if (!wifiMgr.isWifiEnabled) {
                                // Wi-Fi is turned back on only when it is off and this instance
                                // turned it off earlier; a device that had Wi-Fi off before the
                                // script keeps it off.
                                if (wifiStateMarker == wifiTurnedOffMarker) {
                                    try {
                                        BralatroTools.log(this.javaClass.name, "Restoring WIFI, turning back ON")
                                        wifiMgr.setWifiEnabled(true)
                                    } catch (ignore: Exception) {
                                    }
                                }
                            }
                        }
                        releaseWakeLock()
                    } else if (!taskRunning && currentTest is BrowserGroupTest) {
                        this.obtainWakeLock()
                        taskRunning = true
                        currentTask = BrowserGroupTestTask(currentTest as BrowserGroupTest, this, context)
                        (currentTask as BrowserGroupTestTask).start()
                    } else if (!taskRunning && currentTest is DataExperienceTest) {
                        this.obtainWakeLock()
                        taskRunning = true
                        currentTask = DataExperienceTestTask(currentTest as DataExperienceTest, this, context)
                        (currentTask as DataExperienceTestTask).start()
                    } else {
                        // Unrecognised entries, and network tests met while another task is
                        // running, end up here with no task.
                        currentTask = null
                        releaseWakeLock()
                    }
                    // Steps that leave currentTask null continue through a retry 5000 ms later.
                    // That retry moves on to the next entry, because testIndex has already
                    // advanced.
                    if (currentTask == null) {
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({ retryNextTask(this) }, 5000)
                    }
                } else {
                    // Reached when the list is null or exhausted, the run is paused, or
                    // randomizerPassed is not true. paused is cleared and the restart is posted
                    // rather than run inline.
                    paused = false
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        scheduleRestart(this)
                    }
                }
            } catch (e: Exception) {
                BralatroTools.logException(this.javaClass.name, e)
                scriptRunning = false
            }
        }
    }

    /**
     * Runs on the worker thread at the end of every save. The run counts as done once testIndex
     * has reached the list size; for example, with 4 tests, testIndex is 4 once tests[3] has
     * started. It then emits true and releases the wake lock. A null list, as after shutdown or an
     * abort, emits nothing.
     */
    private fun finishScriptIfDone() {
        val tmp = tests
        if (tmp != null) {
            if (tmp.size <= testIndex) {
                BralatroTools.log(this.javaClass.name, "Submitted final test point, notifying Script Worker to finish the job")
                this.notifyScriptFinished(true)
                this.releaseWakeLock()
            }
        }
    }

    /**
     * A location passes outright when both thresholds from MccServiceSettings are 0 or less.
     * Otherwise it must be present and pass each positive threshold: age no greater than the age
     * threshold, and reported accuracy no greater than the accuracy threshold. Example: an age
     * threshold of 60000 ms fails a fix taken 90000 ms ago. An accuracy threshold of 50 fails an
     * accuracy of 80 but passes exactly 50.
     */
    private fun isLocationValid(_location: Location?): Boolean {
        val minLocationAccuracyMeters: Long = MccServiceSettings.getDatTestLocationAccuracyThreshold(context)
        val maxLocationAge: Long = MccServiceSettings.getDataTestLocationAgeThreshold(context)
        var validLocation = true

        if (maxLocationAge > 0L || minLocationAccuracyMeters > 0L) {
            if (_location == null) {
                validLocation = false
                BralatroTools.logWarning(this.javaClass.name, "DataTest location invalid, ignoring the results")
            } else {
                if (maxLocationAge > 0L) {
                    val timeNow: Long = BralatroTime.currentTimeMillis()
                    // Age is measured against BralatroTime rather than the device clock, so it
                    // matches the time source used elsewhere for timestamps.
                    val ageMillis: Long = timeNow - _location.time
                    if (ageMillis > maxLocationAge) {
                        validLocation = false
                        BralatroTools.logWarning("ScriptProcessorManager",
                            "DataTest location too old ($ageMillis > $maxLocationAge) , ignoring the results"
                        )
                    }
                }
                if (minLocationAccuracyMeters > 0L && validLocation) {
                    if (_location.accuracy > minLocationAccuracyMeters) {
                        validLocation = false
                        BralatroTools.logWarning(
                        "ScriptProcessorManager",
                        "DataTest location inaccurate (" + _location.accuracy + " > "
                                + minLocationAccuracyMeters + ") , ignoring the results"
                        )
                    }
                }
            }
        }
        return validLocation
    }

    /**
     * Posts the single restartRunnable instance on mainHandler after restartDelay, so a pending
     * restart can be cancelled with mainHandler.removeCallbacks(restartRunnable).
     */
    private fun scheduleRestart(scriptProcessorManager: ScriptProcessorManager) {
        // Schedule the restart with the given delay
        mainHandler.postDelayed(restartRunnable, restartDelay)
    }

    /**
     * Target of the 5-second retry posted by doNextTask; it re-enters doNextTask, which takes the
     * lock again.
     */
    private fun retryNextTask(scriptProcessorManager: ScriptProcessorManager) {
        scriptProcessorManager.doNextTask()
    }

    private fun restartScript(scriptProcessorManager: ScriptProcessorManager) {
        scriptProcessorManager.restart()
    }

    /**
     * Used when roaming stops a scheduled run: it releases the wake lock first, then posts
     * restartRunnable.
     */
    private fun restartAfterRelease(scriptProcessorManager: ScriptProcessorManager) {
        scriptProcessorManager.releaseWakeLock()
        scriptProcessorManager.scheduleRestart(scriptProcessorManager)
    }

    /**
     * Emits the outcome and completes the subject straight away. An RxJava PublishSubject ignores
     * everything after onComplete, so only the first call per instance has any effect and later
     * runs of the same instance cannot report through it.
     */
    private fun notifyScriptFinished(isScriptRunCompleted: Boolean) {
        scriptResultSubject.onNext(isScriptRunCompleted)
        scriptResultSubject.onComplete()
    }

    /**
     * Bases the wake-lock timeout on the scheduled script from settings, parsed again here even
     * when an explicitly passed script is running. The timeout is 1.2 times the script's total
     * duration, so a total of 100000 gives 120000. It stays 0 when the total is 0 or when reading
     * or parsing throws.
     */
    private fun computeWakeLockTimeout(): Long {
        var result: Long = 0
        try {
            val script = MccServiceSettings.getScheduledTestScript(context)
            val parser = ScriptProcessorXmlParser()
            parser.parse(script)
            val duration = parser.totalDuration
            if ((duration == null || duration != 0L)) {
                result = (parser.totalDuration * 1.2).toLong()
            }
        } catch (ignore: Exception) {
        }
        return result
    }

    /**
     * Builds one snapshot for a video download result and adds it to the EventQueue, provided a
     * snapshot exists and its best location passes isLocationValid. A null result leaves the
     * snapshot unqueued. In every case finishScriptIfDone runs afterwards.
     */
    private fun saveVideoDownloadResult(
        scriptProcessorManager: ScriptProcessorManager,
        _result: VideoDownloadTestResult?
    ) {
        val context = scriptProcessorManager.context
        val dataSnapshot: DataCollection? = DataSnapshotProvider.getInstance(context).snapshot
        if (dataSnapshot != null) {
            if (scriptProcessorManager.isLocationValid(dataSnapshot.bestLocation)) {
                dataSnapshot.setEventType(14, 0)
                // The error code is stored as its ERROR_CODES text, and the URL is stored whether
                // or not the test succeeded.
                if (_result != null) {
                    dataSnapshot.putString(
                        "json_video_test_error_code",
                        TestTask.ERROR_CODES[_result.errorCode]
                    )
                    dataSnapshot.putString("json_video_test_url", _result.url)
                    // Success (code 0) stores timings, totals, per-test JSON and speed samples.
                    // Speeds outside 0..Int.MAX_VALUE are left out, so a negative minSpeed, for
                    // example, produces no minimum key.
                    if (_result.errorCode == 0) {
                        val technology: String? = _result.technology
                        if (technology != null && technology.length > 0) {
                            dataSnapshot.putString("network_type", technology)
                            dataSnapshot.putString("mobile_data_subtype", technology)
                        }
                        dataSnapshot.putLong("json_video_test_setup_time", _result.pingTime)
                        if (_result.minSpeed >= 0L && _result.minSpeed <= Int.MAX_VALUE.toLong() ) {
                            dataSnapshot.putLong(
                                "json_video_test_download_speed_min",
                                _result.minSpeed
                            )
                        }
                        if (_result.maxSpeed >= 0L && _result.maxSpeed <= Int.MAX_VALUE.toLong() ) {
                            dataSnapshot.putLong(
                                "json_video_test_download_speed_max",
                                _result.maxSpeed
                            )
                        }
                        if (_result.avgSpeed >= 0L &&_result.avgSpeed <= Int.MAX_VALUE.toLong() ) {
                            dataSnapshot.putLong(
                                "json_video_test_download_speed_avg",
                                _result.avgSpeed
                            )
                        }
                        dataSnapshot.putLong("json_video_test_total_downloaded", _result.size)
                        dataSnapshot.putLong(
                            "json_video_test_total_download_duration",
                            _result.duration
                        )
                        val array = _result.testResultsAsJsonArray
                        dataSnapshot.putObject("json_video_test_tests", array)
                        if (_result.hasSpeedSamples()) {
                            val speedPointsList: JSONArray = _result.jsonSpeedSamples
                            dataSnapshot.putObject("json_video_test_download_points", speedPointsList)
                        }
                    } else {
                        // On failure a single placeholder entry is stored: resolution 240, with
                        // every time and count 0. This keeps json_video_test_tests present for
                        // failed tests too.
                        val array = JSONArray()
                        val json = JSONObject()
                        json.put("resolution", 240)
                        json.put("play_time", 0)
                        json.put("buffer_time", 0)
                        json.put("buffer_size", 0)
                        json.put("rebuffer_count", 0)
                        json.put("rebuffer_time", 0)
                        array.put(json)
                        dataSnapshot.putObject("json_video_test_tests", array)
                    }
                    val eventQueue: EventQueue = EventQueue.getInstance(context)
                    eventQueue.add(context, dataSnapshot)
                    eventQueue.saveQueue(context)
                }
            } else {
                BralatroTools.log(
                    scriptProcessorManager.javaClass.name,
                    "Not saving VideoDownloadTestResult, location is missing"
                )
            }
        }
        scriptProcessorManager.finishScriptIfDone()
    }

    private fun doNextTaskAfterError(scriptProcessorManager: ScriptProcessorManager) {
        scriptProcessorManager.doNextTask()
    }

    private fun doNextTaskAfterComplete(scriptProcessorManager: ScriptProcessorManager) {
        scriptProcessorManager.doNextTask()
    }

    /**
     * Flattens the download, upload and ping parts of a speed test into one snapshot. Each part is
     * written either as measured values or as zeros plus an error code. Zeros are used when the
     * part is missing, in error or timed out, and a missing part takes ERROR_CODES[2]. Only the
     * download part supplies the network technology.
     */
    private fun saveSpeedTestResult(
        _result: SpeedTestResult,
        scriptProcessorManager: ScriptProcessorManager
    ) {
        val context = scriptProcessorManager.context
        val emptyUrl = ""
        val dlResult = _result.downloadTestResult
        val ulResult = _result.uploadTestResult
        val pingResult = _result.pingTestResult

        val dataSnapshot: DataCollection? = DataSnapshotProvider.getInstance(context).snapshot
        if (dataSnapshot != null) {
            if (scriptProcessorManager.isLocationValid(dataSnapshot.bestLocation)) {
                if (dlResult == null || dlResult.isError || dlResult.hasTimedOut()) {
                    dataSnapshot.putInt("download_avg", 0)
                    dataSnapshot.putInt("download_max", 0)
                    dataSnapshot.putInt("download_size", 0)
                    dataSnapshot.putInt("download_duration", 0)
                    val dlErrorCode: String
                    if (dlResult != null) {
                        dlErrorCode = TestTask.ERROR_CODES[dlResult.errorCode]
                    } else {
                        dlErrorCode = TestTask.ERROR_CODES[2]
                    }
                    dataSnapshot.putString("download_error_code", dlErrorCode)
                } else {
                    dataSnapshot.putInt("download_avg", dlResult.avgSpeed.toInt())
                    dataSnapshot.putInt("download_max", dlResult.maxSpeed.toInt())
                    dataSnapshot.putInt("download_size", dlResult.size.toInt())
                    // DNS time is optional: -1 and values at or above Int.MAX_VALUE are omitted.
                    // Speeds, size and duration are written as Int via toInt.
                    if (dlResult.dnsTime < Int.MAX_VALUE.toLong() &&dlResult.dnsTime != -1L) {
                        dataSnapshot.putLong("download_dns_time", dlResult.dnsTime)
                    }
                    dataSnapshot.putInt("download_duration", dlResult.duration.toInt())
                    if (dlResult.hasSpeedSamples()) {
                        val speedPointsList: JSONArray = dlResult.jsonSpeedSamples
                        dataSnapshot.putObject("json_data_download_points", speedPointsList)
                    }
                    dataSnapshot.putString("download_error_code", TestTask.ERROR_CODES[dlResult.errorCode])
                    val technology = dlResult.technology
                    if (technology != null && technology.length > 0) {
                        dataSnapshot.putString("network_type", technology)
                        dataSnapshot.putString("mobile_data_subtype", technology)
                    }
                }

                if (ulResult == null || ulResult.isError || ulResult.hasTimedOut()) {
                    dataSnapshot.putInt("upload_avg", 0)
                    dataSnapshot.putInt("upload_max", 0)
                    dataSnapshot.putInt("upload_size", 0)
                    dataSnapshot.putInt("upload_duration", 0)
                    val ulErrorCode: String
                    if (ulResult != null) {
                        ulErrorCode = TestTask.ERROR_CODES[ulResult.errorCode]
                    } else {
                        ulErrorCode = TestTask.ERROR_CODES[2]
                    }
                    dataSnapshot.putString("upload_error_code", ulErrorCode)
                } else {
                    dataSnapshot.putInt("upload_avg", ulResult.avgSpeed.toInt())
                    dataSnapshot.putInt("upload_max", ulResult.maxSpeed.toInt())
                    dataSnapshot.putInt("upload_size", ulResult.size.toInt())
                    if (ulResult.dnsTime < Int.MAX_VALUE.toLong() &&ulResult.dnsTime != -1L) {
                        dataSnapshot.putLong("upload_dns_time", ulResult.dnsTime)
                    }
                    dataSnapshot.putInt("upload_duration", ulResult.duration.toInt())
                    if (ulResult.hasSpeedSamples()) {
                        val speedPointsList: JSONArray = ulResult.jsonSpeedSamples
                        dataSnapshot.putObject("json_data_upload_points", speedPointsList)
                    }
                    dataSnapshot.putString("upload_error_code", TestTask.ERROR_CODES[ulResult.errorCode])
                }

                if (pingResult == null || pingResult.isError || pingResult.hasTimedOut()) {
                    dataSnapshot.putInt("data_ping_time", 0)
                    dataSnapshot.putInt("data_ping_jitter", 0)
                    val pingErrorCode: String
                    if (pingResult != null) {
                        pingErrorCode = TestTask.ERROR_CODES[pingResult.errorCode]
                    } else {
                        pingErrorCode = TestTask.ERROR_CODES[2]
                    }
                    dataSnapshot.putString("ping_error_code", pingErrorCode)
                } else {
                    dataSnapshot.putInt("data_ping_time", pingResult.pingTime.toInt())
                    dataSnapshot.putInt("data_ping_jitter", pingResult.jitter.toInt())
                    if (pingResult.dnsTime < Int.MAX_VALUE.toLong() && pingResult.dnsTime != -1L) {
                        dataSnapshot.putLong("ping_dns_time", pingResult.dnsTime)
                    }
                    dataSnapshot.putString("ping_error_code", TestTask.ERROR_CODES[pingResult.errorCode])
                }

                // URLs are written for every part that exists, even a failed one, with an empty
                // string in place of a null URL. The multithreaded flag is recorded only when a
                // download part exists.
                if (ulResult != null) {
                    val url = ulResult.url
                    dataSnapshot.putString("upload_url", if (url == null) emptyUrl else url)
                }
                if (dlResult != null) {
                    val url = dlResult.url
                    dataSnapshot.putString("download_url", if (url == null) emptyUrl else url)
                    dataSnapshot.putBoolean("download_multithreaded", dlResult.multithreaded)
                }
                if (pingResult != null) {
                    val url = pingResult.url
                    dataSnapshot.putString("data_ping_url", if (url == null) emptyUrl else url)
                }

                dataSnapshot.setEventType(5, 10)
                val queue: EventQueue = EventQueue.getInstance(context)
                queue.add(context, dataSnapshot)
                queue.saveQueue(context)
            } else {
                BralatroTools.log(
                    scriptProcessorManager.javaClass.name,
                    "Not saving SpeedTestResult, location is missing"
                )
            }
        }
        // Runs even when the snapshot was missing or rejected for its location, so the script can
        // still be reported finished.
        scriptProcessorManager.finishScriptIfDone()
    }

    /**
     * Requires both a valid location and a non-null result, and otherwise only logs. Unlike the
     * other saves, the error code is stored as the raw Int rather than its ERROR_CODES text.
     */
    private fun saveEmailTestResult(
        scriptProcessorManager: ScriptProcessorManager,
        _result: EmailTestResult?
    ) {
        val context = scriptProcessorManager.context
        val dataSnapshot: DataCollection? = DataSnapshotProvider.getInstance(context).snapshot
        if (dataSnapshot != null) {
            if (scriptProcessorManager.isLocationValid(dataSnapshot.bestLocation) && _result != null) {
                dataSnapshot.setEventType(12, 0)
                dataSnapshot.putString("json_email_test_host_name", _result.hostName)
                dataSnapshot.putInt("json_email_test_host_port", _result.port)
                dataSnapshot.putBoolean("json_email_test_is_secure", _result.isSecure)
                dataSnapshot.putInt("json_email_test_email_size", _result.emailSize)
                dataSnapshot.putString("json_email_test_email_from", _result.emailAddressFrom)
                dataSnapshot.putString("json_email_test_email_to", _result.emailAddressTo)
                dataSnapshot.putLong("json_email_test_ping_time", _result.pingTime)
                dataSnapshot.putLong("json_email_test_total_send_time", _result.totalTime)
                dataSnapshot.putInt("json_email_test_error_code", _result.errorCode)
                val queue: EventQueue = EventQueue.getInstance(context)
                queue.add(context, dataSnapshot)
                queue.saveQueue(context)
            } else {
                BralatroTools.log(
                    scriptProcessorManager.javaClass.name,
                    "Not saving EmailTestResult, location is missing"
                )
            }
        }
        scriptProcessorManager.finishScriptIfDone()
    }

    /**
     * Writes each timing only when it is set, meaning not -1 and below Int.MAX_VALUE, so sizes
     * that were not measured simply have no key. Error codes are stored as ERROR_CODES text. The
     * download, upload and ping URLs are required to be non-null by !!.
     */
    private fun saveDataExperienceResult(
        scriptProcessorManager: ScriptProcessorManager,
        _result: DataExperienceTestResult
    ) {
        val context = scriptProcessorManager.context
        val dataSnapshot: DataCollection? = DataSnapshotProvider.getInstance(context).snapshot
        if (dataSnapshot != null) {
            if (scriptProcessorManager.isLocationValid(dataSnapshot.bestLocation)) {
                dataSnapshot.setEventType(20, 0)
                if (_result.downloadSetupTime < Int.MAX_VALUE.toLong() && _result.downloadSetupTime != -1L) {
                    dataSnapshot.putLong("json_dataexperience_test_setup_time", _result.downloadSetupTime)
                }
                if (_result.download50KbTime < Int.MAX_VALUE.toLong() && _result.download50KbTime != -1L) {
                    dataSnapshot.putLong("json_dataexperience_test_download_50kb_time", _result.download50KbTime)
                }
                if (_result.download100KbTime < Int.MAX_VALUE.toLong() && _result.download100KbTime != -1L) {
                    dataSnapshot.putLong(
                        "json_dataexperience_test_download_100k_downloadb_time",
                        _result.download100KbTime
                    )
                }
                if (_result.download250KbTime < Int.MAX_VALUE.toLong() && _result.download250KbTime != -1L) {
                    dataSnapshot.putLong(
                        "json_dataexperience_test_download_250kb_time",
                        _result.download250KbTime
                    )
                }
                if (_result.download500KbTime < Int.MAX_VALUE.toLong() && _result.download500KbTime != -1L) {
                    dataSnapshot.putLong(
                        "json_dataexperience_test_download_500kb_time",
                        _result.download500KbTime
                    )
                }
                if (_result.download1MbTime < Int.MAX_VALUE.toLong() && _result.download1MbTime != -1L) {
                    dataSnapshot.putLong("json_dataexperience_test_download_1mb_time", _result.download1MbTime)
                }
                if (_result.download2MbTime < Int.MAX_VALUE.toLong() && _result.download2MbTime != -1L) {
                    dataSnapshot.putLong("json_dataexperience_test_download_2mb_time", _result.download2MbTime)
                }
                if (_result.download4MbTime < Int.MAX_VALUE.toLong() && _result.download4MbTime != -1L) {
                    dataSnapshot.putLong("json_dataexperience_test_download_4mb_time", _result.download4MbTime)
                }
                if (_result.download8MbTime < Int.MAX_VALUE.toLong() && _result.download8MbTime != -1L) {
                    dataSnapshot.putLong("json_dataexperience_test_download_8mb_time", _result.download8MbTime)
                }
                if (_result.download16MbTime < Int.MAX_VALUE.toLong() && _result.download16MbTime != -1L) {
                    dataSnapshot.putLong("json_dataexperience_test_download_16mb_time", _result.download16MbTime)
                }
                if (_result.downloadDnsTime < Int.MAX_VALUE.toLong() && _result.downloadDnsTime != -1L) {
                    dataSnapshot.putLong(
                        "json_dataexperience_test_download_dns_time",
                        _result.downloadDnsTime
                    )
                }
                dataSnapshot.putString(
                    "json_dataexperience_test_download_error",
                    TestTask.ERROR_CODES[_result.downloadErrorCode]
                )
                dataSnapshot.putString(
                    "json_dataexperience_test_download_url",
                    _result.downloadUrl!!
                )

                if (_result.upload50KbTime < Int.MAX_VALUE.toLong() && _result.upload50KbTime != -1L) {
                    dataSnapshot.putLong("json_dataexperience_test_upload_50kb_time", _result.upload50KbTime)
                }
                if (_result.upload250KbTime < Int.MAX_VALUE.toLong() && _result.upload250KbTime != -1L) {
                    dataSnapshot.putLong("json_dataexperience_test_upload_250kb_time", _result.upload250KbTime)
                }
                if (_result.upload500KbTime < Int.MAX_VALUE.toLong() && _result.upload500KbTime != -1L) {
                    dataSnapshot.putLong("json_dataexperience_test_upload_500kb_time", _result.upload500KbTime)
                }
                if (_result.upload1MbTime < Int.MAX_VALUE.toLong() && _result.upload1MbTime != -1L) {
                    dataSnapshot.putLong("json_dataexperience_test_upload_1mb_time", _result.upload1MbTime)
                }
                if (_result.upload2MbTime < Int.MAX_VALUE.toLong() && _result.upload2MbTime != -1L) {
                    dataSnapshot.putLong("json_dataexperience_test_upload_2mb_time", _result.upload2MbTime)
                }
                if (_result.upload4MbTime < Int.MAX_VALUE.toLong() && _result.upload4MbTime != -1L) {
                    dataSnapshot.putLong("json_dataexperience_test_upload_4mb_time", _result.upload4MbTime)
                }
                if (_result.uploadDnsTime < Int.MAX_VALUE.toLong() && _result.uploadDnsTime != -1L) {
                    dataSnapshot.putLong(
                        "json_dataexperience_test_upload_dns_time",
                        _result.uploadDnsTime
                    )
                }
                dataSnapshot.putString(
                    "json_dataexperience_test_upload_error",
                    TestTask.ERROR_CODES[_result.uploadErrorCode]
                )
                dataSnapshot.putString(
                    "json_dataexperience_test_upload_url",
                    _result.uploadUrl!!
                )

                if (_result.pingLatency < Int.MAX_VALUE.toLong() && _result.pingLatency != -1L) {
                    dataSnapshot.putLong("json_dataexperience_test_ping_latency", _result.pingLatency)
                }
                if (_result.pingJitter < Int.MAX_VALUE.toLong() && _result.pingJitter != -1L) {
                    dataSnapshot.putLong("json_dataexperience_test_ping_jitter", _result.pingJitter)
                }
                // Packet loss has a narrower bound: it is stored only when it is not -1 and is
                // below Byte.MAX_VALUE (127). For example, 3 is stored and 127 is not.
                if (_result.pingPacketLoss < Byte.MAX_VALUE && _result.pingPacketLoss != -1) {
                    dataSnapshot.putLong(
                        "json_dataexperience_test_ping_packet_loss",
                        _result.pingPacketLoss.toLong()
                    )
                }
                if (_result.pingDnsTime < Int.MAX_VALUE.toLong() && _result.pingDnsTime != -1L) {
                    dataSnapshot.putLong(
                        "json_dataexperience_test_ping_dns_time",
                        _result.pingDnsTime
                    )
                }
                dataSnapshot.putString(
                    "json_dataexperience_test_ping_error",
                    TestTask.ERROR_CODES[_result.pingErrorCode]
                )
                dataSnapshot.putString(
                    "json_dataexperience_test_ping_url",
                    _result.pingUrl!!
                )

                val queue: EventQueue = EventQueue.getInstance(context)
                queue.add(context, dataSnapshot)
                queue.saveQueue(context)
            } else {
                BralatroTools.log(
                    scriptProcessorManager.javaClass.name,
                    "Not saving DataExperienceTestResult, location is missing"
                )
            }
        }
        scriptProcessorManager.finishScriptIfDone()
    }

    /**
     * Stores the whole browser group result as one JSON array under json_browser_test_results. The
     * location rule and the closing finishScriptIfDone are the same as in the other saves.
     */
    private fun saveBrowserGroupResult(
        scriptProcessorManager: ScriptProcessorManager,
        _result: BrowserGroupTestResult
    ) {
        val context = scriptProcessorManager.context
        val dataSnapshot: DataCollection? = DataSnapshotProvider.getInstance(context).snapshot
        if (dataSnapshot != null) {
            if (scriptProcessorManager.isLocationValid(dataSnapshot.bestLocation)) {
                dataSnapshot.setEventType(
                    5,
                    18
                )
                val array: JSONArray = _result.toJsonArray()
                dataSnapshot.putObject("json_browser_test_results", array)
                val queue: EventQueue = EventQueue.getInstance(context)
                queue.add(context, dataSnapshot)
                queue.saveQueue(context)
            } else {
                BralatroTools.log(
                    scriptProcessorManager.javaClass.name,
                    "Not saving BrowserGroupTestResult, location is missing"
                )
            }
        }
        scriptProcessorManager.finishScriptIfDone()
    }
}
