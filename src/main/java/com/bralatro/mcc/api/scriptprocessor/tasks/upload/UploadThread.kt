/*
 * Runs one worker of an HTTP upload speed test: each thread streams random bytes as a POST body
 * until the test duration elapses, the byte cap is passed or the thread is cancelled. The request
 * body's writeTo drives the transfer: it starts the duration timer, counts bytes and samples the
 * network type about once a second. The OkHttp event listener records a connect-time "ping" in
 * file-level variables that every thread shares. Each thread reports to its UploadTestTask through
 * uploadThreadComplete or uploadThreadError. The cancelled flag keeps a thread that was stopped by
 * the timer or externally from reporting again.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.upload

import android.os.SystemClock
import com.dynatrace.android.callback.OkCallback
import com.bralatro.datacollectorlib.telephony.BralatroTelephonyManager
import com.bralatro.mcc.api.DataCollectorStrings
import com.bralatro.mcc.api.scriptprocessor.parser.UploadTest
import com.bralatro.mcc.api.tools.BralatroNetworkTools
import com.bralatro.mcc.api.tools.BralatroTools
import java.io.FileNotFoundException
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.SocketTimeoutException
import java.util.Random
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * These are top-level variables, so every UploadThread and every listener instance reads and
 * writes the same three values.
 */
private var connectStartTimeMs: Long = 0
private var secureConnectStartTimeMs: Long = 0
/**
 * This stays 0 until a connection is measured. connectEnd treats 0 as "not yet measured", so once
 * any thread stores a value, later plain connects leave it as it is.
 */
private var pingTimeMs:  Long = 0

class UploadThread (
        private val testTask: UploadTestTask,
        val threadNumber: Int,
        minimumSampleDuration: Long) : Thread() {

    private val tag =  "UploadThread"
    private lateinit var client: OkHttpClient
    private lateinit var call: Call
    private var transferDuration: Long = 0

    /**
     * This single-thread scheduler only runs the duration timer, and cancel shuts it down.
     */
    private val executor: ScheduledExecutorService = Executors.newScheduledThreadPool(1)

    /**
     * This is -1 until writeTo starts writing. It uses elapsedRealtime, so changes to the wall
     * clock do not affect the measured times.
     */
    private var startTime: Long = -1
    var transferSizeBytes: Long = 0

    var technologyType: Int = 0
        private set
    var technologyTypeString: String? = null
        private set

    /**
     * This is set once by cancel. The write loop, the catch blocks and the end of run all check
     * it, so a thread stopped by the timer does not report an error.
     */
    private var cancelled = false

    fun getPingTime(): Long {
        return pingTimeMs
    }

    /**
     * The executor's timer calls this. An upload that runs until the duration expires is reported
     * as complete, not as an error.
     */
    fun durationExpired() {
        if (!cancelled) {
            cancel()
            BralatroTools.log(UploadThread::class.java.name, "Upload Thread $threadNumber duration expired")
            testTask.uploadThreadComplete(this)
        }
    }

    fun cancel() {
        if (cancelled) return
        cancelled = true

        // call is lateinit. If cancel runs before run assigns call, accessing it throws, and the
        // exception is swallowed here.
        try {
            call.cancel()
        } catch (e: Exception) {
        }
        executor.shutdown()
        try {
            executor.shutdownNow()
        } catch (e: Exception) {
        }
    }

    override fun run() {
        super.run()

        BralatroTools.log(tag, "Upload Thread #$threadNumber started")

        var success = false
        // The default 2 remains for plain IOExceptions and for socket timeouts whose message
        // contains "timeout". A non-success status gives 1, other exceptions give 3 and other
        // socket timeouts give 4.
        var errorCode = 2

        // Create custom RequestBody
        try {
            // The buffer is filled with random bytes once per writeTo call and then resent on
            // every loop pass.
            val buffer = ByteArray(1024)
            val uploadTest = testTask.test as UploadTest
            val maxUploadSize = uploadTest.maxUploadSize
            val url = uploadTest.url

            val body = object: RequestBody() {
                override fun contentType(): MediaType? {
                    return contentType
                }

                override fun writeTo(sink: BufferedSink) {

                    BralatroTools.log(tag, "Upload Thread #$threadNumber connection obtained")

                    Random().nextBytes(buffer)

                    // The timer starts only when body writing begins, so connection setup is not
                    // counted in the test duration.
                    executor.schedule({ durationExpired() }, testTask.test.duration, TimeUnit.MILLISECONDS)

                    startTime = SystemClock.elapsedRealtime()

                    var lastSampleTime: Long = 0

                    // The cap is checked before each write, so the total can pass it by up to one
                    // buffer. For example, with a cap of 10,000 the loop writes at 9,216 and stops
                    // at 10,240.
                    while (!cancelled && transferSizeBytes <= maxUploadSize) {
                        sink.write(buffer)
                        sink.flush()

                        transferSizeBytes += buffer.size

                        val now = SystemClock.elapsedRealtime()
                        // lastSampleTime starts at 0, so the first pass always samples. After
                        // that, sampling happens at most once per second.
                        if (now - lastSampleTime > 1000) {
                            sampleNetworkType()
                            lastSampleTime = now
                        }
                    }

                    transferDuration = SystemClock.elapsedRealtime() - startTime

                    // After writing stops, one final speed sample is taken before the sampler is
                    // stopped.
                    testTask.takeAlternateSpeedSample()
                    testTask.stopSpeedSampler()
                }
            }

            val requestBuilder = Request.Builder()

            // Disable any caching of requests
            requestBuilder.cacheControl(CacheControl.FORCE_NETWORK)

            val request = requestBuilder.url(url).post(body).build()

            client = OkHttpClient.Builder()
                    // OkHttp event listeners
                    .eventListenerFactory(HttpEventListenerFactory.FACTORY)
                    .connectTimeout(5000, TimeUnit.MILLISECONDS)
                    .writeTimeout(testTask.test.timeout, TimeUnit.MILLISECONDS)
                    .build()
            call = client.newCall(request)

            val response = OkCallback.execute(call)

            // use closes the response. A non-success status is turned into FileNotFoundException,
            // which gives error code 1.
            response.use {
                if (!it.isSuccessful) throw FileNotFoundException()
            }

            BralatroTools.log(tag, "Finished the Upload Thread #$threadNumber in " + (SystemClock.elapsedRealtime() - startTime) + " ms and uploaded $transferSizeBytes bytes")
            success = true

        } catch (e: SocketTimeoutException) {
            if (!cancelled) {
                if (e.message==null || !e.message!!.contains("timeout")) errorCode = 4
                BralatroTools.logError(tag, e.toString())
            }
        } catch (e: FileNotFoundException) {
            if (!cancelled) {
                errorCode = 1
                BralatroTools.logError(tag, e.toString())
            }
        } catch (e: IOException) {
            if (!cancelled) {
                BralatroTools.logError(tag, e.toString())
            }
        } catch (e: Exception) {
            if (!cancelled) {
                errorCode = 3
                BralatroTools.logError(tag, e.toString())
            }
        }

        // Calling cancel first sets cancelled, so a timer that fires later does nothing and cannot
        // report this thread a second time.
        if (!cancelled) {
            cancel()

            if (success) {
                testTask.uploadThreadComplete(this)
            } else {
                testTask.uploadThreadError(this, null, errorCode)
            }
        }
    }

    /**
     * Despite its name, this is the event listener itself. It measures ping as the time from the
     * start of the TCP connect to the start of TLS.
     */
    class HttpEventListenerFactory : EventListener() {
        override fun secureConnectStart(call: Call) {
            super.secureConnectStart(call)
            secureConnectStartTimeMs = SystemClock.elapsedRealtime()
            pingTimeMs = secureConnectStartTimeMs - connectStartTimeMs
            BralatroTools.log("UploadThread HttpEventListenerFactory", "UploadThread pingTime: $pingTimeMs")
        }

        override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
            super.connectStart(call, inetSocketAddress, proxy)
            connectStartTimeMs = SystemClock.elapsedRealtime()
        }

        override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
            super.connectEnd(call, inetSocketAddress, proxy, protocol)
            // Plain HTTP has no TLS step, so the end of the connect is used instead, but only
            // while the shared value is still unset.
            if (pingTimeMs == 0L) {
                secureConnectStartTimeMs = SystemClock.elapsedRealtime()
                pingTimeMs = secureConnectStartTimeMs - connectStartTimeMs
                BralatroTools.log("UploadThread HttpEventListenerFactory", "UploadThread pingTime: $pingTimeMs")
            }
        }

        companion object {
            /**
             * The factory creates a fresh listener for each call, and all listeners write the same
             * file-level timestamps.
             */
            private val factory = object : EventListener.Factory {
                override fun create(call: Call): EventListener {
                    return HttpEventListenerFactory()
                }
            }
            val FACTORY: EventListener.Factory
                get() = factory
        }
    }

    private var contentType: MediaType? = null

    /**
     * This keeps the highest network type seen so far. The first non-zero detection is stored, and
     * later detections replace it only if their value is larger: a reading of 13 followed by 3
     * stays at 13. Any failure is logged, and the previous value is kept.
     */
    private fun sampleNetworkType() {
        try {
            val telephonyManager = BralatroTelephonyManager.getInstance(testTask.context)
            val detectedNetworkType = BralatroNetworkTools.getNetworkType(testTask.context, telephonyManager)

            val newTechType: Boolean = if (technologyTypeString == null)
                detectedNetworkType != 0
            else
                technologyType < detectedNetworkType

            if (newTechType) {
                technologyType = detectedNetworkType
                technologyTypeString = DataCollectorStrings.getNetworkTypeString(detectedNetworkType)
            }
        } catch (e: Exception) {
            BralatroTools.logException(UploadThread::class.java.name, e)
        }
    }
}
