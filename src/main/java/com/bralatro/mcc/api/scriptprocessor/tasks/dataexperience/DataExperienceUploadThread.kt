/*
 * Measures upload speed by streaming random bytes in an HTTP POST body and recording the elapsed
 * time at each size milestone from 50 KB to 4 MB. run repeats the task's connectivity check and
 * times a DNS lookup of the URL host when DNS servers are known. It then executes an OkHttp call
 * whose body keeps writing until the test is cancelled or the size cap is passed. A scheduled
 * timer ends the test after uploadDuration. Whichever of the timer or the finished call reaches
 * its end first calls cancel and reports; the other sees the cancelled flag and returns. The
 * socket factory's buffer size is widened as milestones are reached.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.dataexperience

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.dynatrace.android.callback.OkCallback
import com.bralatro.datacollectorlib.NetworkStateRepository
import com.bralatro.mcc.api.scriptprocessor.tasks.dns.DnsTimeProvider
import com.bralatro.mcc.api.tools.BralatroTools
import java.io.FileNotFoundException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.URL
import java.util.Random
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink

class DataExperienceUploadThread(private val url: String, private val uploadDuration: Long,
                                 private val uploadMaxSize: Long,
                                 private val dataExperienceTestTask: DataExperienceTestTask,
                                 private val mContext: Context) : Thread() {

    private val logTag = "DataExperienceUploadThread"

    /**
     * This single-thread scheduler is used only for the duration timer, which is shut down in
     * cancel.
     */
    private val scheduler: ScheduledExecutorService = Executors.newScheduledThreadPool(1)
    /**
     * Set once by cancel. It is read by the write loop, by the catch blocks, after the call
     * returns and by the timer, to decide who reports.
     */
    private var cancelled = false
    /**
     * bufferSize is read once from the factory and acts as the upper limit for every later
     * adjustBufferSize call.
     */
    private val socketFactory = RestrictedSocketFactory(51200)
    private val bufferSize: Int = socketFactory.getCurrentBufferSize()
    private lateinit var client: OkHttpClient
    private lateinit var call: Call
    private var mediaType: MediaType? = null

    /**
     * Stays -1 until the body starts writing; every milestone time is measured from this point,
     * not from the start of the connection.
     */
    private var startTime: Long = -1

    // Time to record upload value at specific sizes
    private var time50Kb: Long = -1
    private var time250Kb: Long = -1
    private var time500Kb: Long = -1
    private var time1Mb: Long = -1
    private var time2Mb: Long = -1
    private var time4Mb: Long = -1

    // Time taken to lookup the hostname
    private var dnsTime: Long = -1

    override fun run() {
        super.run()

        // Ensure network is connected, once we've started
        val dcl = NetworkStateRepository.getInstance(mContext)

        Handler(Looper.getMainLooper()).post { startNetworkCallbacks(dcl) }

        var wifiDataConnectedObservable = dcl.networkDataSource.wifiDataConnectedObservable
        var cellularDataConnectedObservable = dcl.networkDataSource.cellularDataConnectedObservable
        var networkConnectedObservable = wifiDataConnectedObservable.mergeWith(cellularDataConnectedObservable)

        try {
            networkConnectedObservable.timeout(200, TimeUnit.MILLISECONDS).blockingFirst();
        } catch(e: Exception) {
        }

        var networkInfo = dcl.networkDataSource.getNetworkInfoSnapshot(0)
        dcl.stopNetworkDataSourceCallbacks()

        val networkConnected = networkInfo.networkConnected


        if (networkConnected != true) {
            val rslt = DataExperienceTestResult()
            rslt.uploadErrorCode = 6
            // Only the upload error code is set; the task copies the other upload fields as -1
            // from this fresh result.
            dataExperienceTestTask.uploadThreadCompleted(rslt)
            return
        }

        try {
            // Now work out the DNS time for the URL
            if (networkInfo.primaryDns != null || networkInfo.secondaryDns != null) {
                val dnsTimeProvider = DnsTimeProvider(mContext)

                val domain = URL(url).host

                val dnsTimeResult = dnsTimeProvider.getDnsTime(domain, networkInfo.primaryDns, networkInfo.secondaryDns)
                if (dnsTimeResult.errorCode > 0) {
                    val res = DataExperienceTestResult()
                    res.uploadErrorCode = dnsTimeResult.errorCode
                    dataExperienceTestTask.uploadThreadCompleted(res)
                    return
                } else {
                    dnsTime = dnsTimeResult.time
                }
            }
        } catch (e: Exception) {

        }

        BralatroTools.log(logTag, "DataExperienceUploadThread started")

        var error = false
        var errorCode = 0
        var uploaded: Long = 0

        try {
            // Writes use 51200-byte chunks unless the factory reports a non-zero buffer smaller
            // than that; for example, a reported 8192 gives 1024-byte writes.
            var buf = ByteArray(51200)

            if (bufferSize != 0 && bufferSize < 51200) {
                buf = ByteArray(1024)
            }

            // Any cap that is not one of the six milestone sizes becomes 512000.
            var maxSize = roundToStandardSize(uploadMaxSize)

            // Create the request
            val requestBody = object : RequestBody() {
                override fun contentType(): MediaType? {
                    return mediaType
                }

                override fun writeTo(out: BufferedSink) {
                    BralatroTools.log(logTag, "DataExperience Upload Thread connection obtained")

                    // Sets the socket buffer to the smaller of bufferSize and 51200 once the body
                    // starts writing.
                    adjustBufferSize(51200)

                    // Populate random data
                    val r = Random()
                    r.nextBytes(buf)

                    // Schedule for the duration time upload
                    scheduler.schedule({ onDurationExpired() }, uploadDuration, TimeUnit.MILLISECONDS)

                    // Record start time
                    startTime = SystemClock.elapsedRealtime()

                    while(!cancelled) {
                        // The check comes before each write, so the total overshoots the cap. For
                        // example, with a 512000 cap and 51200-byte chunks, after ten writes
                        // uploaded equals 512000, which is not greater, so an eleventh write
                        // brings it to 563200.
                        if (uploaded > maxSize) {
                            break
                        }

                        out.write(buf)
                        out.flush()

                        // Record time
                        uploaded += buf.size
                        recordThresholdTime(uploaded)
                    }

                }
            }

            val request = Request.Builder()
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .url(url)
                    .post(requestBody)
                    .build()

            // A write that stalls for 5 s ends with a SocketTimeoutException, handled below.
            client = OkHttpClient.Builder()
                    .connectTimeout(5000L, TimeUnit.MILLISECONDS)
                    .writeTimeout(5000L, TimeUnit.MILLISECONDS)
                    .socketFactory(socketFactory)
                    .build()

            call = client.newCall(request)
            val response = OkCallback.execute(call)

            response.use { resp ->
                if (!resp.isSuccessful) {
                    // A non-success status is turned into FileNotFoundException so it maps to
                    // error code 1.
                    throw FileNotFoundException()
                }
            }

            val duration = SystemClock.elapsedRealtime() - startTime

            BralatroTools.log(logTag, "Finished the DataExperience Upload Thread in " + duration + " ms" +
                    " and uploaded " + uploaded + " bytes")

        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException and FileNotFoundException are subclasses of IOException, so
            // they must be caught before it. A timeout whose message contains "timeout" gives 2,
            // and any other gives 4. When cancelled, for example because the timer cancelled the
            // call, each handler returns silently because the timer has already reported.
            if (!cancelled) {
                error = true
                errorCode = if (e.message != null && e.message?.contains("timeout") == true) {
                    2
                } else {
                    4
                }
                BralatroTools.logError(logTag, e.toString())
            } else {
                return
            }
        } catch (e: FileNotFoundException) {
            if (!cancelled) {
                error = true
                errorCode = 1
                BralatroTools.logError(logTag, e.toString())
            } else {
                return
            }
        } catch (e: IOException) {
            if (!cancelled) {
                error = true
                errorCode = 2
                BralatroTools.logError(logTag, e.toString())
            } else {
                return
            }
        } catch (e: Exception) {
            if (!cancelled) {
                error = true
                errorCode = 3
                BralatroTools.logError(logTag, e.toString())
            } else {
                return
            }
        }

        // The timer may have fired while the response was being read; it has then reported
        // already.
        if (cancelled) {
            return
        }

        // Cancelling here stops the pending timer, so it cannot report a second time.
        cancel()

        val result = DataExperienceTestResult()
        // On error only the code is set; the times stay at their defaults in the new result.
        if (!error) {
            result.upload50KbTime = time50Kb
            result.upload250KbTime = time250Kb
            result.upload500KbTime = time500Kb
            result.upload1MbTime = time1Mb
            result.upload2MbTime = time2Mb
            result.upload4MbTime = time4Mb
            result.uploadDnsTime = dnsTime
        } else {
            result.uploadErrorCode = errorCode
        }

        dataExperienceTestTask.uploadThreadCompleted(result)

    }

    /**
     * The cancelled check returns early on repeat calls. If the call was never created, its
     * lateinit access throws and is ignored. The scheduler gets 500 ms to finish before
     * shutdownNow.
     */
    fun cancel() {
        if (cancelled) {
            return
        }

        cancelled = true

        try {
            call.cancel()
        } catch (e: Exception) {

        }

        scheduler.shutdown()

        try {
            if (!scheduler.awaitTermination(500, TimeUnit.MILLISECONDS)) {
                scheduler.shutdownNow()
            }
        } catch (e: InterruptedException) {
            scheduler.shutdownNow()
        }
    }

    /**
     * The else-if chain records at most one milestone per write. If one write crosses two
     * thresholds, the higher one is recorded on the next write. After each milestone the buffer is
     * widened toward the next threshold; the 4 MB milestone changes nothing.
     */
    private fun recordThresholdTime(len: Long) {

        if (len >= 51200L && time50Kb == -1L) {
            time50Kb = SystemClock.elapsedRealtime() - startTime
            adjustBufferSize(204800)
        } else if (len >= 256000L && time250Kb == -1L) {
            time250Kb = SystemClock.elapsedRealtime() - startTime
            adjustBufferSize(256000)
        } else if (len >= 512000L && time500Kb == -1L) {
            time500Kb = SystemClock.elapsedRealtime() - startTime
            adjustBufferSize(512000)
        } else if (len >= 1048576L && time1Mb == -1L) {
            time1Mb = SystemClock.elapsedRealtime() - startTime
            adjustBufferSize(1048576)
        } else if (len >= 2097152L && time2Mb == -1L) {
            time2Mb = SystemClock.elapsedRealtime() - startTime
            adjustBufferSize(2097152)
        } else if (len >= 4194304L && time4Mb == -1L) {
            time4Mb = SystemClock.elapsedRealtime() - startTime
        }
    }

    private fun adjustBufferSize(size: Int) {
        // This is the smaller of bufferSize and size; for example, with bufferSize 131072, a
        // request for 204800 sets 131072.
        if (bufferSize > size) {
            socketFactory.updateBufferSize(size)
        } else {
            socketFactory.updateBufferSize(bufferSize)
        }
    }

    /**
     * Runs on the scheduler thread. It reports the times gathered so far with no error code, so
     * unreached milestones arrive as -1.
     */
    private fun onDurationExpired() {

        if (cancelled) {
            return
        }

        cancel()

        BralatroTools.log(logTag, "Upload Thread duration expired")

        val result = DataExperienceTestResult()
        result.upload50KbTime = time50Kb
        result.upload250KbTime = time250Kb
        result.upload500KbTime = time500Kb
        result.upload1MbTime = time1Mb
        result.upload2MbTime = time2Mb
        result.upload4MbTime = time4Mb
        result.uploadDnsTime = dnsTime

        dataExperienceTestTask.uploadThreadCompleted(result)
    }

    /**
     * For example, 4194304 is kept, while 1000000 becomes 512000.
     */
    private fun roundToStandardSize(size: Long): Long {
        when (size) {
            51200L -> return size
            256000L -> return size
            512000L -> return size
            1048576L -> return size
            2097152L -> return size
            4194304L -> return size
        }

        return 512000L
    }

    companion object {
        private fun startNetworkCallbacks(dcl: NetworkStateRepository) {
            dcl.startNetworkDataSourceCallbacks()
        }
    }
}
