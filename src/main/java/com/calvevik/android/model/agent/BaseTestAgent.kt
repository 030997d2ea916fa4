/*
 * Runs a sequence of test runners and gathers each test's result, adding environment snapshots,
 * progress samples and environment deltas. start() checks the schema, resets the results with a
 * new UUID and subscribes to cross-traffic updates. It then builds the runner deque from
 * schemaDescriptor and passes control to the subclass's execute(). Runner callbacks flow through
 * onStarted, which takes the first snapshot, then onProgress, which records samples, then
 * appendResult, which attaches the collected data to the result and clears it. setSchema must be
 * called before start, because schemaDescriptor is lateinit.
 */
package com.calvevik.android.model.agent

import android.Manifest
import android.location.Location

import androidx.lifecycle.Observer

import com.calvevik.android.IRunner
import com.calvevik.android.IRunnerFactory
import com.calvevik.android.SKSdk
import com.calvevik.android.TestType
import com.calvevik.android.exception.InvalidTestSchemaException
import com.calvevik.android.extensions.checkPermissionStatus
import com.calvevik.android.extensions.diff
import com.calvevik.android.model.ErrorCode
import com.calvevik.android.model.agent.runner.properties.ITestProperties
import com.calvevik.android.model.delegate.LocationDelegate
import com.calvevik.android.model.metric.Environment
import com.calvevik.android.model.metric.EnvironmentDelta
import com.calvevik.android.model.metric.TestResults
import com.calvevik.android.model.metric.TestResultsImpl
import com.calvevik.android.model.metric.environment.Other
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.android.model.runner.TestDescriptor
import com.calvevik.android.model.state.CrossTrafficReport
import com.calvevik.android.network.crosstraffic.CrossTrafficDetector
import com.calvevik.android.network.crosstraffic.domain.CrossTrafficPojo

import io.reactivex.disposables.CompositeDisposable

import java.util.Deque
import java.util.LinkedList
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

abstract class BaseTestAgent(
        private val skSdk: SKSdk,
        override var terminateOnError: Boolean,
        override var supportsFailOver: Boolean,
        override var continuousTestCacheListener: ITestAgent.ContinuousTestCacheListener? = null
) : ITestAgent {

    /**
     * Volatile, so a write from cancel() on one thread is seen by code that checks the flag on
     * another.
     */
    @Volatile
    internal var isRunning: Boolean = false

    internal var continuousCounter: Int = 0
    internal var interruptedSequence: Boolean = false
    /**
     * Built by prepareSchema during start(); reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var schema: Deque<IRunner<TestType, ITestProperties, IResult>>
    val crossTrafficReport: CrossTrafficReport = CrossTrafficReport()
    internal var subscriptions: CompositeDisposable? = null
    internal val cacheMap: HashSet<TestResults> = HashSet()
    internal var locationDelegate: LocationDelegate? = null
    override var listener: ITestAgent.Listener? = null

    override var     results: TestResults = TestResultsImpl()

    lateinit var schemaDescriptor: List<IRunnerFactory<TestType, ITestProperties, IResult>>

    /**
     * Maps a progress position, in the test's duration units, to the sampled value times 1000,
     * truncated to Int.
     */
    private val intermediates = mutableMapOf<Int, Int>()
    /**
     * Keyed by the same positions as intermediates, so a sample and its environment change can be
     * matched up.
     */
    private var deltas = mutableMapOf<Int, Array<EnvironmentDelta>>()

    /**
     * A single worker thread, shared by appendResult, onProgress and onStarted for their work on
     * intermediates, deltas and the environment snapshots.
     */
    private val dispatcher: CoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    var currentTest: IRunner<out TestType, out ITestProperties, IResult>? = null

    private var currentEnvironment: Environment? = null
    private var initialEnvironment: Environment? = null

    abstract fun execute()
    abstract fun determineInterTestDelay(type: TestType): Long
    private fun isInactive(): Boolean = currentTest == null

    fun appendResult(type: TestType, result: IResult?) = runBlocking(dispatcher) {

        // toMap copies the collected data so the clear() calls below don't empty what the result
        // holds; an empty collection becomes null.
        result?.intermediates = if (intermediates.isNotEmpty()) intermediates.toMap() else null
        result?.environment?.beginning = initialEnvironment
        result?.environment?.end = getEnvironmentData()
        result?.environment?.deltas =  if (deltas.isNotEmpty()) deltas.toMap() else null

        results[type] = result
        intermediates.clear()
        deltas.clear()
    }

    override fun cancel() {
        if (!isRunning) {
            return
        }
        isRunning = false
        interruptedSequence = true
        // The safe call does nothing when subscriptions is null, so in practice only a live,
        // undisposed container is disposed.
        if (subscriptions?.isDisposed == false || subscriptions == null) {
            subscriptions?.dispose()
        }
    }

    abstract fun submitMetrics()
    override fun initialise() {
        // Location updates are observed only when fine or background location permission has been
        // granted.
        if ((skSdk.context.checkPermissionStatus(Manifest.permission.ACCESS_FINE_LOCATION))
                || (skSdk.context.checkPermissionStatus(Manifest.permission.ACCESS_BACKGROUND_LOCATION))) {
            locationDelegate = LocationDelegate(skSdk.context)
            // The observer is registered from the main dispatcher, so registration happens on the
            // main thread.
            GlobalScope.launch(Dispatchers.Main) {
                locationDelegate?.observeForever(locationObserver)
            }
        }
    }

    override fun onInitialised(type: TestType) {
        listener?.onInitialised(type)
    }

    override fun onProgress(type: TestType, value: Double, progress: Double, duration: Double) {
        GlobalScope.launch(dispatcher) {
            // The position is the share of the duration already elapsed. For example, progress 50
            // and duration 2500.7 give 0.5 * 2500 = 1250, because toLong truncates the duration
            // first. A value of 1.2345 is stored as 1234.
            val datum = ((progress/100f) * duration.toLong()).toInt()
            intermediates[datum] = (value * 1000).toInt()
            // This local shadows the field, so the field has to be written through
            // this@BaseTestAgent.
            val deltas = populateDeltas()
            if (deltas?.isNotEmpty() == true) {
                this@BaseTestAgent.deltas[datum] = deltas.toTypedArray()
            }
        }
        // The listener is called right away on the caller's thread, without waiting for the
        // launched coroutine.
        listener?.onProgress(type, value, progress)
    }

    override fun onStarted(type: TestType) {
        runBlocking(dispatcher) {
            // Resetting currentEnvironment makes the next populateDeltas take its first branch,
            // which diffs against this fresh snapshot.
            initialEnvironment = getEnvironmentData()
            currentEnvironment = null
            listener?.onStarted(type)
        }
    }

    abstract override fun onComplete(type: TestType, result: IResult?)
    abstract override fun onError(type: TestType, result: IResult?, errorCode: ErrorCode?): Unit
    abstract override fun onCancelled(type: TestType)

    fun prepareSchema() {
        // The LinkedList keeps the order of schemaDescriptor. Each factory gets this agent as its
        // callback target, along with a delay chosen by the subclass for its test type.
        schema = LinkedList(schemaDescriptor.map {
            val delay = determineInterTestDelay(it.testType)
            it.create(TestDescriptor(this, it.testTarget, it.testType, delay))
        })
    }

    @Throws(InvalidTestSchemaException::class)
    override fun start() {
        // This only covers an empty list; if setSchema was never called, reading the lateinit
        // property throws first.
        if (schemaDescriptor.isEmpty()) {
            throw InvalidTestSchemaException("You must specify a test schema.")
        }
        continuousCounter = 0
        isRunning = true
        results = TestResultsImpl()
        // Locale.ROOT keeps the uppercasing the same whatever the device locale is.
        results.uuid = UUID.randomUUID().toString().uppercase(Locale.ROOT)
        subscriptions = CompositeDisposable()
        subscriptions?.add(
                CrossTrafficDetector.start(skSdk.context)
                        .subscribe { csp: CrossTrafficPojo ->
                            if (!isInactive()) {
                                crossTrafficReport.update(csp)
                            }
                        })
        interruptedSequence = false
        // The schema is rebuilt on every start, so runners are never reused from an earlier run.
        prepareSchema()
        execute()
    }

    override fun setSchema(input: List<IRunnerFactory<TestType, ITestProperties, IResult>>) {
        this.schemaDescriptor = input
    }

    suspend fun getEnvironmentData(): Environment {
        // Telephony data is always fetched, but it is kept below only when a SIM card is present.
        val rsp = skSdk.internalNetworkState.fetchTelephonyInformation()
        val other = Other(isLoggedIn = skSdk.store.accessToken() != null)

        return Environment(
            other,
            getLocation(),
            if (skSdk.networkState.hasSimCard()) rsp else null,
            skSdk.deviceState.memoryInformation,
            if (skSdk.networkState.isConnectedWifi()) {
                // In anonymised mode the SSID is removed from a copy, and the rest of the Wi-Fi
                // details are kept.
                if (skSdk.anonymise) {
                    skSdk.networkState.wifiInformation.copy(
                            ssid = null
                    )

                } else {
                    skSdk.networkState.wifiInformation
                }
            } else null,
            if (skSdk.networkState.isConnectedWifi() ||
                            skSdk.networkState.isConnectedEthernet()) skSdk.networkState.dhcpInformation else null,
            if (skSdk.networkState.isConnected()) skSdk.internalNetworkState.fetchNetworkInformation() else null,
            crossTrafficReport.convertForUpload()
        )
    }

    /**
     * A coordinate stays null if reading it from the store throws, and a Location is built only
     * when both were read.
     */
    private fun getLocation(): com.calvevik.android.model.metric.environment.Location? {
        var latitude: String? = null
        try {
            latitude = skSdk.store.latitude()
        } catch (e: Exception) {
        }
        var longitude: String? = null
        try {
            longitude = skSdk.store.longitude()
        } catch (e: Exception) {
        }
        return if (latitude != null && longitude != null) com.calvevik.android.model.metric.environment.Location(
                latitude = latitude.toDouble(),
                longitude = longitude.toDouble()
        ) else null
    }

    /**
     * Does nothing with the updates it receives.
     */
    val locationObserver = Observer<Location> { }

    // The first delta is taken against the environment captured at test start.
    suspend fun populateDeltas(): List<EnvironmentDelta>? {
        if (currentEnvironment == null) {
            val currentEnvironment = getEnvironmentData()
            // Returns null when no starting snapshot exists, yet still stores the current one, so
            // later calls take the other branch.
            val diff = initialEnvironment?.let {
                it.diff(
                        currentEnvironment
                )
            }
            this.currentEnvironment = currentEnvironment
            return diff
        } else {
            val currentEnvironment = getEnvironmentData()
            // Each delta compares this snapshot with the previous one, so it covers only the
            // interval between two consecutive progress samples, not the whole time since the
            // start.
            val diff = currentEnvironment.let { this.currentEnvironment?.diff(it) }
            this.currentEnvironment = currentEnvironment
            return diff
        }
    }
}
