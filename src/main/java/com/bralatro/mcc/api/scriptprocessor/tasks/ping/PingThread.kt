/*
 * Runs one ping on its own thread and reports to its PingTestTask through pingThreadComplete or
 * pingThreadError. From API 26 it times InetAddress.isReachable on the URL's host. Below API 26 it
 * makes an OkHttp request whose event listener writes the TCP connect time to file-level
 * variables, which every PingThread in the process shares. Each report is preceded by cancel(),
 * which sets cancelled, so at most one report is made per run.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.ping

import android.os.Build
import android.os.SystemClock

import com.dynatrace.android.callback.OkCallback
import com.bralatro.mcc.api.scriptprocessor.parser.PingTest
import com.bralatro.mcc.api.tools.BralatroTools

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.MalformedURLException
import java.net.Proxy
import java.net.URL
import java.util.concurrent.TimeUnit

import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request

// Connection timings of the latest HTTP ping, set by HttpEventListenerFactory.
private var LATEST_PING_TIME: Long = -1
private var connectPingTime: Long = 0
private var secureConnectTime: Long = 0

class PingThread(private val testTask: PingTestTask) : Thread() {
    /**
     * Stays -1 until a measurement succeeds and is reset at the start of run.
     */
    var pingTime: Long = -1
        private set
    private lateinit var call: Call
    private var cancelled = false

    override fun run() {
        try {
            pingTime = -1
            LATEST_PING_TIME = -1

            if (Build.VERSION.SDK_INT >= 26) {
                pingByReachability()
            } else {
                pingByHttp()
            }

            sleep(250)
        } catch (e: Exception) {
            if (!cancelled) {
                BralatroTools.logException(PingThread::class.java.name, e)
                cancel()
                testTask.pingThreadError(this)
            }
        }
        // The error paths have already set cancelled, so completion is reported only when nothing
        // failed or cancelled the thread.
        if (!cancelled) {
            cancel()
            testTask.pingThreadComplete(this)
        }
    }

    /**
     * Repeated calls return at once; if pingByHttp has not yet assigned call, reading it throws
     * and the catch ignores it.
     */
    fun cancel() {
        if (cancelled) return

        cancelled = true

        // Need to also cancel the OkHttp call if we're on API < 26
        if (Build.VERSION.SDK_INT < 26) {
            try {
                call.cancel()
            } catch (e: Exception) {
                // ignored
            }
        }
    }

    @Throws(MalformedURLException::class)
    private fun pingByHttp() {
        val pingTest = testTask.test as PingTest
        val url = URL(pingTest.url)
        // FORCE_NETWORK stops a cached response from answering in place of the server.
        val request: Request = Request.Builder()
            .cacheControl(CacheControl.FORCE_NETWORK)
            .url(url)
            .build()

        val client = OkHttpClient.Builder()
            .connectTimeout(5000, TimeUnit.MILLISECONDS)
            .writeTimeout(5000, TimeUnit.MILLISECONDS)
            .eventListenerFactory(HttpEventListenerFactory.FACTORY)
            .build()

        call = client.newCall(request)
        val response = OkCallback.execute( call )

        // use closes the response; the time counts only when the request succeeded and the
        // listener has set LATEST_PING_TIME.
        if (response.use { it.isSuccessful } && LATEST_PING_TIME != -1L) {
            pingTime = LATEST_PING_TIME
        } else {
            if (!cancelled) {
                cancel()
                testTask.pingThreadError(this)
            }
        }
    }

    @Throws(IOException::class)
    private fun pingByReachability() {
        val pingTest = testTask.test as PingTest
        val url = URL(pingTest.url)
        val hostName = url.host
        val timeoutMillis = 5000

        val inetAddress = InetAddress.getByName(hostName)
        // The span covers the whole isReachable call, at most about the 5000 ms timeout, e.g.
        // start 1000 and end 1035 give 35 ms.
        val t1 = SystemClock.elapsedRealtime()
        if (inetAddress.isReachable(timeoutMillis)) {
            val t2 = SystemClock.elapsedRealtime()
            pingTime = t2 - t1
        } else {
            if (!cancelled) {
                cancel()
                testTask.pingThreadError(this)
            }
        }
    }

    /**
     * FACTORY gives each call a new instance, but the timings go to the shared file-level
     * variables.
     */
    class HttpEventListenerFactory : EventListener() {
        companion object {
            val FACTORY: EventListener.Factory =
                object : EventListener.Factory {
                    override fun create(call: Call): EventListener {
                        return HttpEventListenerFactory()
                    }
                }
        }

        override fun secureConnectStart(call: Call) {
            super.secureConnectStart(call)
            secureConnectTime = SystemClock.elapsedRealtime()
            // TLS starts right after the TCP connection is made, so this is the connect time, e.g.
            // connectStart at 1000 and this at 1040 give 40 ms.
            LATEST_PING_TIME = secureConnectTime - connectPingTime
            BralatroTools.log("UploadThread HttpEventListenerFactory", "UploadThread pingTime: $LATEST_PING_TIME")
        }

        override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
            super.connectStart(call, inetSocketAddress, proxy)
            connectPingTime = SystemClock.elapsedRealtime()
        }

        override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
            super.connectEnd(call, inetSocketAddress, proxy, protocol)
            // When secureConnectStart has already run, its value is kept rather than replaced by
            // the longer span ending here.
            if (LATEST_PING_TIME == -1L) {
                //Applies if the connectionSpecs does not advertise a secure connection specs (http).
                secureConnectTime = SystemClock.elapsedRealtime()
                LATEST_PING_TIME = secureConnectTime - connectPingTime
                BralatroTools.log("UploadThread HttpEventListenerFactory", "UploadThread pingTime: $LATEST_PING_TIME")
            }
        }
    }
}
