/*
 * Runs native HTTP download and upload speed tests and passes their progress and final figures to
 * a listener. A start method records the target and listener and marks the instance busy. It then
 * passes prefixed arguments either to this class's own external functions or to HttpNativeLibrary,
 * depending on HttpModule.nativeLibraryLoaded. The native side calls back the progress and
 * complete methods, which turn each HttpTestResultCppStruct into progress values or an HttpResult.
 * Start methods and callbacks share target, listener and isRunning under a lock on this instance,
 * and terminateTest clears all three so a later start is accepted.
 */
package com.calvevik.android.model.interactor.impl

import com.calvevik.android.DOWNLOAD
import com.calvevik.android.HttpModule
import com.calvevik.android.InteractorLifecycleListener
import com.calvevik.android.UPLOAD
import com.calvevik.android.extensions.convertBytesToMegabits
import com.calvevik.android.model.TestTarget
import com.calvevik.android.model.domain.HttpResult
import com.calvevik.android.model.interactor.IHttpNativeInteractor
import com.calvevik.android.model.interactor.jni.HttpNativeLibrary
import com.calvevik.android.model.interactor.jni.HttpTestResultCppStruct
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.datetime.IDateTimeHelper

/**
 * HttpNativeInteractor
 *
 * It acts as an interface to the native cpp code that executes the web speed tests.
 */
class HttpNativeInteractor(
    private val dateTimeHelper: IDateTimeHelper = IDateTimeHelper.instance()
) : IHttpNativeInteractor {
    /**
     * Set when a test starts and cleared by terminateTest; while it is null, a successful
     * completion callback returns without reporting anything.
     */
    internal var target: TestTarget? = null
    /**
     * Receives progress, completion and error callbacks for the running test; it is set to null
     * after a final result or on termination, so later native callbacks reach no one.
     */
    internal var listener: InteractorLifecycleListener<IResult>? = null
    /**
     * While true, any new start request is ignored; completion callbacks and terminateTest set it
     * back to false.
     */
    private var isRunning = false

    companion object {
        const val TAG = "HttpNativeInteractor"

        /**
         * Picks the same backend as the test methods: a fresh instance's external threadID when
         * the library flag is set, otherwise HttpNativeLibrary's.
         */
        fun linuxThreadID(): String {
            return if (HttpModule.nativeLibraryLoaded) HttpNativeInteractor().threadID() else HttpNativeLibrary.threadID()
        }
    }

    // Function called externally to start the native download test
    @Suppress("UNCHECKED_CAST")
    override fun executeDownloadSpeedTest(
        target: TestTarget,
        host: String,
        port: String,
        duration: String,
        numConcurrentConnections: Int,
        updateIntervalSecs: Float,
        listener: InteractorLifecycleListener<HttpResult>,
    ): Unit =
        synchronized(this) {
            // Only run one test native test instance at a time
            if (isRunning) {
                // A second request during a running test returns silently, leaving the first
                // test's listener and target in place.
                return
            }

            // Set listener for call back
            this.listener = listener as InteractorLifecycleListener<IResult>
            this.target = target
            // Set inside the lock before native work starts, so a concurrent start request is
            // rejected until a final callback or terminateTest clears it.
            isRunning = true
            // Arguments go out as prefixed flags, for example host "h1", port "8080" and duration
            // "10" become "-nh1", "-s8080" and "-j10"; the testName default applies only on the
            // external-function path.
            if (HttpModule.nativeLibraryLoaded) initialiseDownloadTest(
                host = "-n" + host,
                port = "-s" + port,
                duration = "-j" + duration,
                numConcurrentConnections = numConcurrentConnections,
                updateIntervalSecs = updateIntervalSecs
            ) else HttpNativeLibrary.initialiseDownloadTest(this, "-n" + host, "-s" + port, "-j" + duration, numConcurrentConnections, updateIntervalSecs)
        }

    // Function called externally to start the native upload test
    @Suppress("UNCHECKED_CAST")
    override fun executeUploadSpeedTest(
        target: TestTarget,
        host: String,
        port: String,
        duration: String,
        numConcurrentConnections: Int,
        updateIntervalSecs: Float,
        listener: InteractorLifecycleListener<HttpResult>,
    ): Unit =
        synchronized(this) {
            // Only run one test native test instance at a time
            if (isRunning) {
                // Same single-test rule as the download start.
                return
            }

            // Set listener for call back
            this.listener = listener as InteractorLifecycleListener<IResult>
            this.target = target
            isRunning = true
            // Same dispatch and flag prefixing as the download path, but starts the upload test.
            if (HttpModule.nativeLibraryLoaded) initialiseUploadTest(
                host = "-n" + host,
                port = "-s" + port,
                duration = "-j" + duration,
                numConcurrentConnections = numConcurrentConnections,
                updateIntervalSecs = updateIntervalSecs
            ) else HttpNativeLibrary.initialiseUploadTest(this, "-n" + host, "-s" + port, "-j" + duration, numConcurrentConnections, updateIntervalSecs)
        }

    /**
     * Cancels the running native test and clears the state.
     */
    override fun terminateTest() {
        // Cancellation goes to whichever backend the flag selects, and then state is reset; with
        // target null, a successful completion that still arrives is dropped.
        if (HttpModule.nativeLibraryLoaded) cancelTest() else HttpNativeLibrary.cancelTest(this)
        listener = null
        isRunning = false
        target = null
    }

    /**
     * Function called from the cpp side.
     */
    override fun uploadTestProgress(httpTestResultCppStruct: HttpTestResultCppStruct): Unit =
        synchronized(this) {
            // Progress at or below 0.05 is not reported; above it, throughput is converted to
            // megabits and the fraction is scaled to a percentage, e.g. 0.4 becomes 40.
            if (httpTestResultCppStruct.progress > 0.05) {
                listener?.onProgress(UPLOAD, httpTestResultCppStruct.throughput.convertBytesToMegabits(), httpTestResultCppStruct.progress * 100)
            }
        }

    /**
     * Function called from the cpp side.
     */
    override fun uploadTestComplete(httpTestResultCppStruct: HttpTestResultCppStruct): Unit =
        synchronized(this) {
            // On failure, all figures except the timestamps and hostname are zeroed and failure is
            // 1; on success, the native values are converted with toInt.
            val result = HttpResult(
                localDatetime = dateTimeHelper.localDateTime(),
                utcDatetime = dateTimeHelper.utcDateTime(),
                target = httpTestResultCppStruct.hostname,
                success = if (httpTestResultCppStruct.success) 1 else 0,
                failure = if (!httpTestResultCppStruct.success) 1 else 0,
                threadCount = if (!httpTestResultCppStruct.success) 0 else httpTestResultCppStruct.threadCount,
                duration = if (!httpTestResultCppStruct.success) 0 else httpTestResultCppStruct.duration.toInt(),
                warmupDuration = if (!httpTestResultCppStruct.success) 0 else httpTestResultCppStruct.warmupDuration.toInt(),
                warmupBytes = if (!httpTestResultCppStruct.success) 0 else httpTestResultCppStruct.warmupBytes.toInt(),
                bytesTransferred = if (!httpTestResultCppStruct.success) 0 else httpTestResultCppStruct.testBytes.toInt(),
                throughput = if (!httpTestResultCppStruct.success) 0 else httpTestResultCppStruct.throughput.toInt()
            )

            // Test has been successful
            if (httpTestResultCppStruct.success) {

                // Prevent multiple callbacks while the test is being cancelled
                if (target == null) {
                    // After terminateTest has cleared target, a late successful result is
                    // discarded without touching the listener or isRunning.
                    return;
                }
                isRunning = false
                // A run marked successful is still reported as an error when the native throughput
                // is negative.
                if (httpTestResultCppStruct.throughput < 0.0) {
                    listener?.onError(UPLOAD, result)
                } else {
                    listener?.onComplete(UPLOAD, result)
                }
                // Clearing the listener makes this the last callback it receives for this test.
                listener = null
            } else {
                // Failures skip the target check, so they also clear isRunning after a
                // termination, when the listener is already null.
                isRunning = false
                listener?.onError(UPLOAD, result)
                listener = null
            }
        }

    /**
     * Function called from the cpp side.
     */
    override fun logFromCppSide(msgFromCpp: String): Unit =
        synchronized(this) {
        }

    /**
     * Function called from the cpp side.
     */
    override fun downloadTestProgress(httpTestResultCppStruct: HttpTestResultCppStruct): Unit =
        synchronized(this) {
            // Same 0.05 threshold and percentage scaling as upload progress, tagged DOWNLOAD.
            if (httpTestResultCppStruct.progress > 0.05) {
                listener?.onProgress(DOWNLOAD, httpTestResultCppStruct.throughput.convertBytesToMegabits(), httpTestResultCppStruct.progress * 100)
            }
        }

    /**
     * Function called from the cpp side.
     */
    override fun downloadTestComplete(httpTestResultCppStruct: HttpTestResultCppStruct): Unit =
        synchronized(this) {
            // Built the same way as the upload result: zeroed figures on failure, converted native
            // values on success.
            val result = HttpResult(
                localDatetime = dateTimeHelper.localDateTime(),
                utcDatetime = dateTimeHelper.utcDateTime(),
                target = httpTestResultCppStruct.hostname,
                success = if (httpTestResultCppStruct.success) 1 else 0,
                failure = if (!httpTestResultCppStruct.success) 1 else 0,
                threadCount = if (!httpTestResultCppStruct.success) 0 else httpTestResultCppStruct.threadCount,
                duration = if (!httpTestResultCppStruct.success) 0 else httpTestResultCppStruct.duration.toInt(),
                warmupDuration = if (!httpTestResultCppStruct.success) 0 else httpTestResultCppStruct.warmupDuration.toInt(),
                warmupBytes = if (!httpTestResultCppStruct.success) 0 else httpTestResultCppStruct.warmupBytes.toInt(),
                bytesTransferred = if (!httpTestResultCppStruct.success) 0 else httpTestResultCppStruct.testBytes.toInt(),
                throughput = if (!httpTestResultCppStruct.success) 0 else httpTestResultCppStruct.throughput.toInt(),
            )

            // Test has been successful
            if (httpTestResultCppStruct.success) {
                // Prevent multiple callbacks while the test is being cancelled
                if (target == null) {
                    // A late successful result after terminateTest is dropped here, as on the
                    // upload side.
                    return;
                }

                isRunning = false
                // Negative native throughput turns a successful run into an error report.
                if (httpTestResultCppStruct.throughput < 0.0) {
                    listener?.onError(DOWNLOAD, result)
                } else {
                    listener?.onComplete(DOWNLOAD, result)
                }
                listener = null
            } else {
                isRunning = false
                listener?.onError(DOWNLOAD, result)
                listener = null
            }
        }

    /**
     * JNI functions to call in cpp side.
     */
    private external fun initialiseDownloadTest(
        testName: String = "Download Test",
        host: String,
        port: String,
        duration: String,
        numConcurrentConnections: Int,
        updateIntervalSecs: Float,
    )

    /**
     * Counterpart of initialiseDownloadTest; callers pass prefixed flag strings and rely on the
     * default test name.
     */
    private external fun initialiseUploadTest(
        testName: String = "Upload Test",
        host: String,
        port: String,
        duration: String,
        numConcurrentConnections: Int,
        updateIntervalSecs: Float,
    )

    /**
     * Implemented natively; called only through linuxThreadID when HttpModule.nativeLibraryLoaded
     * is true.
     */
    private external fun threadID(): String

    /**
     * Implemented natively; terminateTest uses it only when the library flag is set.
     */
    private external fun cancelTest()
}
