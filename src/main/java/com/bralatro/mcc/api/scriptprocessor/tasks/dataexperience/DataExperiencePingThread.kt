/*
 * Measures ping statistics against one URL on a background thread and hands a
 * DataExperienceTestResult to DataExperienceTestTask.pingThreadCompleted. run first waits briefly
 * for a connectivity signal and stops with error 6 when no network is reported. It may then time
 * DNS resolution for the URL's host, arm a main-looper timer for time_limit and enter runPings. On
 * Android O and later each packet is an InetAddress.isReachable probe; below O it is an OkHttp
 * request whose connect time HttpEventListenerFactory writes into the file-level fields. The loop
 * ending and the timer expiring both call cancel and report, and each skips its report once
 * isCancelled is set.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.dataexperience

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.dynatrace.android.callback.OkCallback
import com.bralatro.datacollectorlib.NetworkStateRepository
import com.bralatro.mcc.api.scriptprocessor.tasks.dns.DnsTimeProvider
import com.bralatro.mcc.api.tools.BralatroTools
import io.reactivex.Observable
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.MalformedURLException
import java.net.Proxy
import java.net.SocketTimeoutException
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Protocol

// Connection timings shared between the HTTP ping and its event listener
private var connectStartMs = 0L
private var secureConnectStartMs = 0L
/**
 * Stays -1 until a listener records a connect time; okHttpPing resets it before each request and
 * treats -1 afterwards as no timing. Being top-level, it is a single value shared by every thread
 * and listener instance.
 */
private var pingTimeMs = -1L

class DataExperiencePingThread(
    private val url: String,
    private val time_limit: Long,
    private var dataExperienceTestTask: DataExperienceTestTask,
    private val mContext: Context,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
): Thread() {
    /**
     * Counters filled by both ping methods: packetsSent counts every attempt that returned, lost
     * ones included, while pingTotalMs and pingSquaredTotal hold the sum and sum of squares that
     * DataExperienceTestResult turns into latency and jitter.
     */
    private var packetsSent = 0
    private var packetsLost = 0
    private var pingTotalMs = 0
    private var pingSquaredTotal = 0.0
    /**
     * Set by sendPacket to the code of the latest failure (4 for a socket timeout, 2 for another
     * IOException, 3 for anything else); it is reported only when more than five pings fail.
     */
    private var pingErrorCode = 0
    private var isCancelled = false
    private var timeoutHandler: Handler? = null
    private var okHttpJob: Job? = null
    private var failedPings = 0
    private lateinit var pingCall: Call
    private val logTag = "DataExperiencePingThread"
    private var pingDnsTime = -1L
    /**
     * Posted on the main looper with a delay of time_limit in run and removed by cancel, so it
     * fires only if pinging outlasts the limit.
     */
    private var timeoutTask = Runnable{ onDurationExpired() }

    override fun run() {
        super.run()
        val networkStateRepository = NetworkStateRepository.getInstance(mContext)
        // Callbacks start on the main looper, then this thread blocks up to 200 ms for the first
        // Wi-Fi or cellular connected emission; a timeout is swallowed and the snapshot is read
        // either way.
        val callbackHandler = Handler(Looper.getMainLooper())
        callbackHandler.post {
            networkStateRepository.startNetworkDataSourceCallbacks()
        }
        val connectedObservable: Observable<Boolean> =
            networkStateRepository.networkDataSource.wifiDataConnectedObservable
                .mergeWith(networkStateRepository.networkDataSource.cellularDataConnectedObservable)
        try {
            connectedObservable.timeout(200L, TimeUnit.MILLISECONDS).blockingFirst()
        } catch (e: Exception) {
        }
        val networkModel = networkStateRepository.networkDataSource.getNetworkInfoSnapshot(0)
        networkStateRepository.stopNetworkDataSourceCallbacks()
        // A snapshot that does not report a connection ends the test with ping error code 6 and no
        // timing values.
        if (networkModel.networkConnected != true) {
            val dataExperienceTestResult = DataExperienceTestResult()
            dataExperienceTestResult.pingErrorCode = 6
            dataExperienceTestTask.pingThreadCompleted(dataExperienceTestResult)
            return
        }
        try {
            val url = URL(this.url)
            // DNS is timed only when the snapshot has a primary or secondary server, otherwise
            // pingDnsTime keeps -1; an errorCode above zero is reported as the ping error and no
            // pings are sent, while an exception here is ignored and pinging goes ahead.
            if (networkModel.primaryDns != null || networkModel.secondaryDns != null) {
                val dnsTimeProvider = DnsTimeProvider(mContext)
                val dnsResult = dnsTimeProvider.getDnsTime(
                    url.host,
                    networkModel.primaryDns,
                    networkModel.secondaryDns
                )
                if (dnsResult.errorCode > 0) {
                    val dataExperienceTestResult = DataExperienceTestResult()
                    dataExperienceTestResult.pingErrorCode = dnsResult.errorCode
                    dataExperienceTestTask.pingThreadCompleted(dataExperienceTestResult)
                    return
                }
                pingDnsTime = dnsResult.time
            }
        } catch (ignored: Exception) {
        }
        try {
            // The timer starts just before the loop, so time_limit bounds only the pinging, not
            // the connectivity wait or the DNS lookup.
            timeoutHandler = Handler(Looper.getMainLooper()).also {
                it.postDelayed(timeoutTask, time_limit)
            }
            runPings()
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun isCancelled(): Boolean {
        return isCancelled
    }

    fun cancel() {
        // Once the flag is set, later calls do nothing, so the summary log and the cancellations
        // are not repeated.
        if (isCancelled()) return
        BralatroTools.log(
            logTag,
            "Finished the ping test with $packetsSent packet(s) sent, $packetsLost packet(s) lost and $failedPings failed ping(s)"
        )
        isCancelled = true
        removeTimeoutCallback()
        okHttpJob?.cancel()
        // Below O the blocking OkHttp call is cancelled so runPings can return; the catch also
        // absorbs the lateinit pingCall not yet being assigned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            try {
                pingCall.cancel()
            } catch (ignored: Exception) {
            }
        }
    }

    private fun runPings() {
        // Stops after 100 packets, on cancel, or once failedPings reaches 6; for example, six
        // thrown exceptions end the loop even if only 10 packets were counted.
        while (packetsSent < 100 && !isCancelled() && failedPings <= 5) {
            sendPacket()
        }
        if (!isCancelled()) {
            cancel()
            val dataExperienceTestResult = DataExperienceTestResult()
            // More than five failures reports only the last error code; otherwise the raw counts
            // and sums go to setPingValues.
            if (failedPings > 5) {
                dataExperienceTestResult.pingErrorCode = pingErrorCode
            } else {
                dataExperienceTestResult.setPingValues(
                    packetsSent, packetsLost, pingTotalMs, pingSquaredTotal, pingDnsTime
                )
            }
            dataExperienceTestTask.pingThreadCompleted(dataExperienceTestResult)
        }
    }

    private fun sendPacket() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                sendIcmpPing()
            } else {
                okHttpPing()
            }
        } catch (e: SocketTimeoutException) {
            // Once the thread is cancelled, exceptions from the interrupted attempt are not
            // counted as failures.
            if (isCancelled()) return
            failedPings++
            pingErrorCode = 4
            BralatroTools.logError(
                logTag,
                e.toString()
            )
        } catch (e: IOException) {
            if (isCancelled()) return
            failedPings++
            pingErrorCode = 2
            BralatroTools.logError(
                logTag,
                e.toString()
            )
        } catch (e: Exception) {
            if (isCancelled()) return
            failedPings++
            pingErrorCode = 3
            BralatroTools.logError(
                logTag,
                e.toString()
            )
        }
    }

    private fun okHttpPing() {
        // Reset so that a time left over from the previous request is not reused if no connect
        // event fires for this one.
        pingTimeMs = -1
        var isPacketLost = false
        val pingUrl = URL(url)
        val downloadRequest: okhttp3.Request = okhttp3.Request.Builder()
            .cacheControl(okhttp3.CacheControl.FORCE_NETWORK).url(pingUrl)
            .build()
        // A new client is built for each packet, with 5 s connect and write timeouts and the
        // listener factory that fills pingTimeMs.
        pingCall = okhttp3.OkHttpClient.Builder()
            .connectTimeout(5000L, TimeUnit.MILLISECONDS).writeTimeout(5000L, TimeUnit.MILLISECONDS)
            .eventListenerFactory(HttpEventListenerFactory.FACTORY).build()
            .newCall(downloadRequest)
        // Marks the packet lost if the request is still running after 2500 ms; the job is
        // cancelled as soon as execute returns, so faster responses are never marked.
        okHttpJob = CoroutineScope(defaultDispatcher).launch {
            delay(2500)
            isPacketLost = true
            BralatroTools.log(logTag, "Packet #$packetsSent lost")
            BralatroTools.log(logTag, "Packets lost - $packetsLost")
        }
        // Success needs both an isSuccessful response and a recorded connect time; the time added
        // is the connect duration, not the full request duration.
        if (OkCallback.execute(pingCall).use { it.isSuccessful } && pingTimeMs != -1L) {
            if (isPacketLost) packetsLost++
            okHttpJob?.cancel()
            val pingTime = pingTimeMs
            packetsSent++
            pingTotalMs += pingTime.toInt()
            pingSquaredTotal += (pingTime * pingTime).toDouble()
            BralatroTools.log(logTag, "Packet #$packetsSent  received - $pingTime ms")
        } else {
            if (isPacketLost) packetsLost++
            okHttpJob?.cancel()
            // A failed request always counts as sent, but without a connect time it adds nothing
            // to the sums.
            packetsSent++
            if (pingTimeMs == -1L) return
            val pingTime = pingTimeMs
            pingTotalMs += pingTime.toInt()
            pingSquaredTotal += (pingTime * pingTime).toDouble()
            BralatroTools.log(logTag, "Packet #$packetsSent  not received - $pingTime ms - ERROR")
        }
    }

    private fun removeTimeoutCallback() {
        try {
            timeoutHandler?.removeCallbacks(timeoutTask)
        } catch (ignored: Exception) {
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    private fun sendIcmpPing() {
        val inetAddress = InetAddress.getByName(URL(url).host)
        val start = SystemClock.elapsedRealtime()
        // A false result still counts the elapsed time toward the sums, in addition to raising
        // packetsLost.
        val result = inetAddress.isReachable(2500)
        val pingTime = SystemClock.elapsedRealtime() - start

        if (result) {
            packetsSent++
            pingTotalMs += pingTime.toInt()
            pingSquaredTotal += (pingTime * pingTime).toDouble()
            BralatroTools.log(logTag, "Packet #$packetsSent received - $pingTime ms")
        } else {
            packetsSent++
            packetsLost++
            pingTotalMs += pingTime.toInt()
            pingSquaredTotal += (pingTime * pingTime).toDouble()
            BralatroTools.log(logTag, "Packet #$packetsSent not received - $pingTime ms - ERROR")
        }
    }

    /**
     * Reports whatever has been counted so far; unlike runPings it never reports pingErrorCode,
     * even if pings were failing.
     */
    private fun onDurationExpired() {
        if (isCancelled()) return
        cancel()
        BralatroTools.log(logTag, "Ping Thread duration expired")
        val dataExperienceTestResult = DataExperienceTestResult()
        dataExperienceTestResult.setPingValues(
            packetsSent, packetsLost, pingTotalMs, pingSquaredTotal, pingDnsTime
        )
        dataExperienceTestTask.pingThreadCompleted(dataExperienceTestResult)
    }

    /**
     * FACTORY creates one listener per call, and each listener measures from connectStart to the
     * start of the TLS handshake, or to connectEnd for plain connections; for example,
     * connectStart at 1000 ms and secureConnectStart at 1040 ms gives 40 ms.
     */
    class HttpEventListenerFactory() : EventListener() {

        override fun connectStart(
            call: Call,
            inetSocketAddress: InetSocketAddress,
            proxy: Proxy
        ) {
            super.connectStart(call, inetSocketAddress, proxy)
            connectStartMs = SystemClock.elapsedRealtime()
        }

        override fun secureConnectStart(call: Call) {
            super.secureConnectStart(call)
            secureConnectStartMs = SystemClock.elapsedRealtime()
            pingTimeMs = secureConnectStartMs - connectStartMs
            BralatroTools.log("UploadThread HttpEventListenerFactory", "UploadThread pingTime: $pingTimeMs")
        }

        override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
            super.connectEnd(call, inetSocketAddress, proxy, protocol)
            // With TLS the time was already set by secureConnectStart and is kept; only plain
            // connections take it here.
            if (pingTimeMs == -1L) {
                secureConnectStartMs = SystemClock.elapsedRealtime()
                pingTimeMs = secureConnectStartMs - connectStartMs
                BralatroTools.log("UploadThread HttpEventListenerFactory", "UploadThread pingTime: $pingTimeMs")
            }
        }

        companion object {
            val FACTORY: Factory = Factory { call ->
                HttpEventListenerFactory()
            }
        }
    }

}
