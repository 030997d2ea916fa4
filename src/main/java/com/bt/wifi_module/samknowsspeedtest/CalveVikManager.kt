/*
 * Wraps the CalveVik speed-test SDK behind one shared object. getBestHost creates the SDK and test
 * agent on first use, asks server selection for a host, reports it through BestHostCallback and
 * keeps its hostname. getDownloadSpeed and getUploadSpeed store a listener and run a one-test
 * schema against that saved host, so a best-host success must come first. The agent reports its
 * events to agentListener, which routes each one by test type to the download or upload listener
 * as progress, a megabit-per-second result or a SpeedTestError. stopClientSpeedTest cancels the
 * agent and confirms through its own listener.
 */
package com.bt.wifi_module.samknowsspeedtest

import android.content.Context
import android.util.Log
import com.calvevik.android.DOWNLOAD
import com.calvevik.android.HttpModule
import com.calvevik.android.SKSdk
import com.calvevik.android.TestType
import com.calvevik.android.UPLOAD
import com.calvevik.android.exception.InvalidTestSchemaException
import com.calvevik.android.model.ErrorCode
import com.calvevik.android.model.agent.ITestAgent
import com.calvevik.android.model.agent.impl.TestAgent
import com.calvevik.android.model.domain.HttpResult
import com.calvevik.android.model.metric.TestResults
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.android.network.server.IServerSelection
import com.calvevik.android.network.server.Server
import com.calvevik.android.values.ServerSetting
import com.calvevik.android.values.ValuesProviderSDK

/**
 * Process-wide singleton holding one CalveVik SDK, one test agent and the last selected host.
 * Listeners stay set across tests.
 */
class CalveVikManager {

    /**
     * Each start call overwrites only its own listener, and agentListener picks between download
     * and upload by the test type of each event.
     */
    private var downloadListener : SpeedTestListener? = null
    private var uploadListener : SpeedTestListener? = null
    private var errorListener: SpeedTestListener? = null
    /**
     * Replaced on every getBestHost call, so only the latest caller hears the outcome of server
     * selection.
     */
    private var bestHostCallback: BestHostCallback? = null
    /**
     * Both stay null until the first getBestHost call and are then reused, so a context passed on
     * later calls is not used to build a new SDK.
     */
    private var skSdk: SKSdk? = null
    private var agent: ITestAgent? = null
    /**
     * Set only by a successful server selection while a callback is present;
     * configureAndExecuteTestSchema reads it with !!, so starting a test before that throws a
     * NullPointerException.
     */
    private var hostName: String? = null

    companion object {
        private const val TAG = "CalveVikManager"
        private var instance: CalveVikManager? = null
        private const val PANEL_ID = 287
        private const val API_SK_HOST_LIST = "https://speedtest-api.calvevik.com/targets?target_set=london"

        @JvmStatic
        fun getInstance(): CalveVikManager {
            if (instance == null) {
                instance = CalveVikManager()
            }
            return instance!!
        }
    }

    private fun initializeCalveVik(context: Context) {
        // The null check makes setup run once, and the agent's listener is attached here, so no
        // test events reach the listeners before the first getBestHost.
        if (skSdk == null) {
            skSdk = SKSdk(context, PANEL_ID)
            agent = TestAgent(skSdk!!, 1250, "Business-Flutter-Kotlin-Module", false, false)
            agent!!.listener = agentListener
        }
    }

    fun getBestHost(context: Context, bestHostCallback: BestHostCallback?) {
        initializeCalveVik(context)
        this.bestHostCallback = bestHostCallback

        // The selection lambda receives null when no server could be resolved, and performTests
        // handles both outcomes.
        IServerSelection.Factory.newInstance(context).serverSelection(ServerSetting.url(API_SK_HOST_LIST)) { server: Server? ->
            performTests(server)
        }
    }

    private fun performTests(selectedServer: Server?) {
        // On failure hostName is left as it was, so a later test still targets any host chosen by
        // an earlier successful lookup.
        if (selectedServer == null) {
            //Error: happens when it is not possible to resolve a server
            Log.e(TAG, "performTests(): Error - Unable to Resolve Target Server")
            bestHostCallback?.onBestHostFailure("Unable to Resolve Target Server. Please try again later")
            return
        }
        Log.e(TAG, "performTests(): Success - Resolve Target Server -> $selectedServer")
        // Without a callback the selected host is neither reported nor saved.
        if (bestHostCallback != null) {
            hostName = selectedServer.hostname
            bestHostCallback!!.onBestHostSuccess(selectedServer.hostname)
        }
    }

    @Throws(InvalidTestSchemaException::class)
    fun getDownloadSpeed(downloadSpeedCallback: SpeedTestListener) {
        // The listener is stored before the agent starts, so the first progress event already has
        // a receiver.
        downloadListener = downloadSpeedCallback
        configureAndExecuteTestSchema(true)
    }

    @Throws(InvalidTestSchemaException::class)
    fun getUploadSpeed(speedTestListener: SpeedTestListener?) {
        uploadListener = speedTestListener
        configureAndExecuteTestSchema(false)
    }

    /**
     * Each call replaces the agent's schema with exactly one test, so download and upload always
     * run as separate agent runs against the same saved host.
     */
    @Throws(InvalidTestSchemaException::class)
    private fun configureAndExecuteTestSchema(isDownload: Boolean) {
        //Properties of the test
        val props = HttpModule.properties(
            hostName!!,
            ServerSetting.port("6500"),
            "5",//numChunks
            ValuesProviderSDK.numConcurrentConnections(),
            ValuesProviderSDK.reportUpdateIntervalSecs()
        )

        //create the test
        val tests = mutableListOf(
            if (isDownload) {
                HttpModule.getInstance().download(props)
            } else {
                HttpModule.getInstance().upload(props)
            }
        )

        //start the test
        agent?.setSchema(tests)
        // start runs whichever schema was set last, so setSchema has to be called first.
        agent?.start()
    }

    /**
     * Confirms the stop right after requesting cancellation, without waiting for the agent's
     * onCancelled event.
     */
    fun stopClientSpeedTest(calveVikStopSpeedTestListener: CalveVikStopSpeedTestListener) {
        Log.d(TAG, "stopClientSpeedTest()")
        if (agent != null) {
            agent!!.cancel()
        }
        calveVikStopSpeedTestListener.onStopClientSpeedTest(true)
    }

    /** Receives the test events of the CalveVik agent and forwards them to the listeners. */
    private val agentListener: ITestAgent.Listener = object : ITestAgent.Listener {
        override fun onStarted(testType: TestType) {
        }

        override fun onInitialised(testType: TestType) {
            Log.d(TAG, "TestStarted $testType")
        }

        // bps and progress are passed through as the SDK reports them, unlike onComplete, which
        // converts the rate to megabits per second.
        override fun onProgress(testType: TestType, bps: Double, progress: Double) {
            Log.d(TAG, "onProgress() value: $bps  progress: $progress")
            when (testType) {
                is DOWNLOAD -> {
                    downloadListener?.onSpeedTestInProgress(bps, progress)
                }
                is UPLOAD -> {
                    uploadListener?.onSpeedTestInProgress(bps, progress)
                }
                else -> {
                    Log.d(TAG, "onProgress() -> Failed: TestType $testType not found")
                }
            }
        }

        override fun onCancelled(type: TestType) {
            Log.d(TAG, "CalveVik:onCancelled ${type.name}")
            if (agent != null) {
                agent?.cancel()
            }
            // Listeners are never cleared, so a download cancellation goes to the download
            // listener and any other cancellation to the upload listener when one is set.
            val speedTestError = SpeedTestError("Best Host Error", 2104)
            if (type !is DOWNLOAD && uploadListener != null) {
                uploadListener?.onSpeedTestError(speedTestError)
            } else {
                downloadListener?.onSpeedTestError(speedTestError)
            }
        }

        override fun onComplete(testType: TestType, result: IResult?) {
            // Any other result type, null included, is dropped after a warning, so the listener
            // receives neither a speed nor an error.
            if (result !is HttpResult) {
                Log.w(TAG, "Result is not HttpResult: $result")
                return
            }
            val throughput = result.throughput
            // bytes per second to megabits per second
            val throughput1 = throughput!!.toInt() * 8.0 / 1000000
            when (testType) {
                is DOWNLOAD -> {
                    Log.d(TAG, "Download.onComplete Throughput " + result.throughput + " (" +
                            throughput1 + ") bytes " + result.bytesTransferred + " time "
                            + result.duration)
                    // A zero rate is reported as an interrupted download with code 2102 instead of
                    // as a 0.0 speed.
                    if (throughput1 == 0.0) {
                        downloadListener?.onSpeedTestError(SpeedTestError("Download client speedtest interrupted", 2102))
                    } else {
                        downloadListener?.onSpeedTestComplete(throughput1)
                    }
                }
                is UPLOAD -> {
                    Log.d(TAG, "Upload.onComplete Throughput " + result.throughput + " (" +
                            throughput1 + ")" + "bytes " + result.bytesTransferred + " time "
                            + result.duration)
                    // The same zero check for upload reports code 2103.
                    if (throughput1 == 0.0) {
                        uploadListener?.onSpeedTestError(SpeedTestError( "Upload client speedtest interrupted",2103))
                    } else {
                        uploadListener?.onSpeedTestComplete(throughput1)
                    }
                }
                else -> {
                    Log.d(TAG, "onComplete() -> Failed: TestType not found")
                }
            }
        }

        // The code is the ErrorCode enum ordinal, or 0 when no error is given, so the numbers
        // follow the SDK enum's declaration order and the result argument is not read.
        override fun onError(testType: TestType, result: IResult?, error: ErrorCode?) {
            when (testType) {
                is DOWNLOAD -> {
                    if (error != null) {
                        downloadListener?.onSpeedTestError(SpeedTestError("Something went wrong", error.ordinal))
                    } else {
                        downloadListener?.onSpeedTestError(SpeedTestError("Something went wrong", 0))
                    }
                }
                is UPLOAD -> {
                    if (error != null) {
                        uploadListener?.onSpeedTestError(SpeedTestError("Something went wrong", error.ordinal))
                    } else {
                        uploadListener?.onSpeedTestError(SpeedTestError("Something went wrong", 0))
                    }
                }
                else -> {
                    Log.d(TAG, "onError() -> Failed: TestType not found")
                }
            }
        }

        // Only logs, because each test's result was already delivered in onComplete.
        override fun onAllComplete(results: TestResults?) {
            Log.d(TAG, "CalveVik:onAllComplete")
        }
    }
}
