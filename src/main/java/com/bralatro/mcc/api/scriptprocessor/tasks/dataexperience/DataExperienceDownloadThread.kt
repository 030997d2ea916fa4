/*
 * Runs a timed HTTP download on its own thread to measure how fast the current connection delivers
 * data, then passes a DataExperienceTestResult to DataExperienceTestTask.downloadThreadCompleted.
 * run waits briefly for a Wi-Fi or cellular callback, takes one network snapshot, optionally times
 * DNS, then streams the body through recordSizeTime, which stamps the elapsed time at fixed size
 * marks. A scheduled onDurationExpired task and the end of run both go through cancel, and the
 * cancelled flag decides which of them reports. Connect timings come from the nested event
 * listener, which writes file-level variables that run reads after the call.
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
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.SocketTimeoutException
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request

// Connection timings recorded by the event listener
private var connectStartTime = -1L
private var connectEndTime = -1L

/**
 * downloadDuration is the delay in milliseconds before onDurationExpired fires, and
 * downloadMaxSize is snapped by validateMaxSize to one of nine accepted byte counts.
 */
class DataExperienceDownloadThread(
    private val url: String,
    private val downloadDuration: Long,
    private val downloadMaxSize: Long,
    private var dataExperienceTestTask: DataExperienceTestTask,
    private var mContext: Context
) : Thread() {
    private val logTag = "DataExperienceDownloadThread"
    /**
     * Set once by cancel and never cleared; the read loop, the end of run and onDurationExpired
     * all check it, so a cancelled download stops reading and run does not send a second result.
     */
    private var cancelled = false
    private lateinit var httpClient: OkHttpClient
    private lateinit var call: Call
    /**
     * Each timing stays -1 until measured, so a -1 in the result means that step or mark was never
     * reached; the size marks are milliseconds since streamStartTime.
     */
    private var downloadSetupTime = -1L
    private var streamStartTime = -1L
    private var download50KbTime = -1L
    private var download100KbTime = -1L
    private var download250KbTime = -1L
    private var download500KbTime = -1L
    private var download1MbTime = -1L
    private var download2MbTime = -1L
    private var download4MbTime = -1L
    private var download8MbTime = -1L
    private var download16MbTime = -1L
    private var downloadDnsTime = -1L
    /**
     * One-thread scheduler that runs only the duration timer; cancel shuts it down, so an instance
     * can time one download.
     */
    private val scheduler: ScheduledExecutorService = Executors.newScheduledThreadPool(1)

    override fun run() {
        super.run()

        val networkStateManager = NetworkStateRepository.getInstance(mContext)

        // Dummy handler to get a looper (so that networkStateManager can start)
        val handler = Handler(Looper.getMainLooper())
        // Queue network state callbacks
        handler.post {
            networkStateManager.startNetworkDataSourceCallbacks()
        }

        // Get a merged observable for the first instance of wifi/ cellular data connection
        val observer = networkStateManager.networkDataSource
            .wifiDataConnectedObservable
            .mergeWith(networkStateManager.networkDataSource.cellularDataConnectedObservable)

        // Only wait 200ms for a connection callback
        try {
            // If no connection value arrives within 200 ms, blockingFirst throws; the catch
            // swallows it, so the snapshot below is taken either way.
            observer.timeout(200, TimeUnit.MILLISECONDS).blockingFirst()
        } catch (e: Exception) {
            // Timeout exception
        }

        // Get first record event
        val networkDataModel =
            networkStateManager.networkDataSource.getNetworkInfoSnapshot(0)
        // Callbacks stop right after the snapshot, so network state is sampled once per run.
        networkStateManager.stopNetworkDataSourceCallbacks()
        // A null networkConnected counts as not connected and leads to error code 6 in the else
        // branch.
        if (networkDataModel.networkConnected ?: false) {
            val urlObject = URL(url)

            // Try to resolve DNS separate to the download test
            try {
                // DNS is timed only when the snapshot has at least one DNS server; otherwise
                // downloadDnsTime stays -1, as it also does when the lookup throws.
                if (networkDataModel.primaryDns != null || networkDataModel.secondaryDns != null) {
                    val dnsTime = DnsTimeProvider(mContext)
                        .getDnsTime(
                            urlObject.host,
                            networkDataModel.primaryDns,
                            networkDataModel.secondaryDns
                        )

                    // A positive DNS error code ends the test before any download starts: the
                    // result carries only that code, and no timer has been scheduled yet.
                    if (dnsTime.errorCode > 0) {
                        val dataExperienceTestResult = DataExperienceTestResult()
                        dataExperienceTestResult.downloadErrorCode = dnsTime.errorCode
                        dataExperienceTestTask.downloadThreadCompleted(dataExperienceTestResult)
                        return
                    }
                    this.downloadDnsTime = dnsTime.time

                }
            } catch (e: Exception) {
                // ignore for now
            }

            var error = 0
            // The validated size, not downloadMaxSize itself, bounds the read loop below.
            val maxSize = validateMaxSize(downloadMaxSize)

            BralatroTools.log(logTag, "DataExperienceDownloadThread started")

            try {
                // Reads go through a 1 KiB buffer, so each loop pass adds at most 1024 bytes to
                // total.
                val data = ByteArray(1024)
                var bytesRead: Int

                var total = 0L
                // Forcing the network keeps a cached response from standing in for a real
                // transfer.
                val request: Request = Request.Builder()
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .url(urlObject)
                    .build()

                //Set timeout for client
                httpClient = OkHttpClient.Builder()
                    .eventListenerFactory(HttpEventListenerFactory.FACTORY)
                    .connectTimeout(5000, TimeUnit.MILLISECONDS)
                    .readTimeout(5000, TimeUnit.MILLISECONDS)
                    .build()
                // call is kept in a field so that cancel can abort it from the timer thread.
                call = httpClient.newCall(request)

                //Perform request
                OkCallback.execute(call).use { response ->

                    if (connectStartTime != -1L && connectEndTime != 1L) {
                        // For example, connectStartTime 1200 and connectEndTime 1350 give 150 ms.
                        // Both are file-level, so they hold whatever the most recent listener
                        // wrote.
                        downloadSetupTime = connectEndTime - connectStartTime
                    }

                    //Stream data
                    val stream = response.body?.byteStream()
                    if (stream != null) {
                        // The timer starts only once a body stream exists, so downloadDuration is
                        // counted from about streamStartTime; with no stream, no timer runs and
                        // the outcome rests on the response status.
                        scheduler.schedule(
                            { onDurationExpired() },
                            downloadDuration,
                            TimeUnit.MILLISECONDS
                        )
                        streamStartTime = SystemClock.elapsedRealtime()

                        // Stops on cancel, at end of stream, or once total exceeds maxSize. With
                        // the default 2097152, the loop keeps reading past the 2 MiB mark, so that
                        // mark gets recorded.
                        while (!cancelled && total <= maxSize) {
                            // With maxSize 51200 and full 1024-byte reads, total reaches 51200 on
                            // the 50th read and the 50 KB mark is stamped; the loop stops after
                            // the 51st read, at 52224 bytes.
                            bytesRead = stream.read(data)
                            if (bytesRead == -1) break
                            total += bytesRead
                            recordSizeTime(total)
                        }
                    }

                    //Download complete
                    if (response.isSuccessful) {
                        error = 0
                    } else {
                        // A non-success status becomes FileNotFoundException, which the catch
                        // below maps to error 1.
                        throw FileNotFoundException()
                    }
                }
            } catch (e: SocketTimeoutException) {
                // SocketTimeoutException is an IOException and so must be caught before it. Here a
                // message containing "timeout" gives 2 and any other message gives 4.
                if (e.message?.contains("timeout") == true) {
                    error = 2
                } else {
                    error = 4
                }
                BralatroTools.logError(logTag, "$error - $e")
            } catch (e: FileNotFoundException) {
                BralatroTools.logError(logTag, "1 - $e")
                error = 1
            } catch (e: IOException) {
                BralatroTools.log(logTag, "\$2 - $e")
                error = 2
            } catch (e: Exception) {
                BralatroTools.log(logTag, "3 - $e")
                error = 3
            }

            // When the timer or another caller cancelled first, the aborted read ends in one of
            // the catches above, and this return keeps that error from being reported.
            if (cancelled) {
                return
            }

            //Download Thread complete, create result object
            cancel()
            val dataExperienceTestResult = DataExperienceTestResult()
            // On success every timing is copied; on failure only the error code is set, so a
            // failed run sends no partial marks.
            if (error == 0) {
                dataExperienceTestResult.downloadSetupTime = downloadSetupTime
                dataExperienceTestResult.download50KbTime = download50KbTime
                dataExperienceTestResult.download100KbTime = download100KbTime
                dataExperienceTestResult.download250KbTime = download250KbTime
                dataExperienceTestResult.download500KbTime = download500KbTime
                dataExperienceTestResult.download1MbTime = download1MbTime
                dataExperienceTestResult.download2MbTime = download2MbTime
                dataExperienceTestResult.download4MbTime = download4MbTime
                dataExperienceTestResult.download8MbTime = download8MbTime
                dataExperienceTestResult.download16MbTime = download16MbTime
                dataExperienceTestResult.downloadDnsTime = downloadDnsTime
            } else {
                dataExperienceTestResult.downloadErrorCode = error
            }

            dataExperienceTestTask.downloadThreadCompleted(dataExperienceTestResult)
        } else {
            val dataExperienceTestResult = DataExperienceTestResult()
            dataExperienceTestResult.downloadErrorCode = 6
            dataExperienceTestTask.downloadThreadCompleted(dataExperienceTestResult)
            return
        }

    }

    /**
     * A second call returns at once, so run and onDurationExpired can both call it.
     */
    fun cancel() {
        if (cancelled) {
            //Already cancelled, do nothing
            return
        }
        cancelled = true
        try {
            // Before run assigns call, reading the lateinit property throws
            // UninitializedPropertyAccessException, which this catch absorbs.
            call.cancel()
        } catch (e: Exception) {
            //Call not yet initialised, nothing to cancel
        }
        // shutdown refuses new tasks; if the scheduler has not terminated within 500 ms, or the
        // wait is interrupted, shutdownNow forces it.
        scheduler.shutdown()
        try {
            // Wait up to 500 ms for running tasks to finish
            if (!scheduler.awaitTermination(500, TimeUnit.MILLISECONDS)) {
                scheduler.shutdownNow()
            }
        } catch (e: InterruptedException) {
            scheduler.shutdownNow()
        }
    }

    /**
     * when runs only its first matching branch on each call. Since one read adds at most 1024
     * bytes and the marks are at least 51200 apart, a single read crosses at most one mark. For
     * example, at total 102400, with the 50 KB mark already set, the 100 KB branch is taken.
     */
    private fun recordSizeTime(total: Long) {
        when {
            total >= 51200 && download50KbTime == -1L -> download50KbTime =
                SystemClock.elapsedRealtime() - streamStartTime
            total >= 102400 && download100KbTime == -1L -> download100KbTime =
                SystemClock.elapsedRealtime() - streamStartTime
            total >= 256000 && download250KbTime == -1L -> download250KbTime =
                SystemClock.elapsedRealtime() - streamStartTime
            total >= 512000 && download500KbTime == -1L -> download500KbTime =
                SystemClock.elapsedRealtime() - streamStartTime
            total >= 1048576 && download1MbTime == -1L -> download1MbTime =
                SystemClock.elapsedRealtime() - streamStartTime
            total >= 2097152 && download2MbTime == -1L -> download2MbTime =
                SystemClock.elapsedRealtime() - streamStartTime
            total >= 4194304 && download4MbTime == -1L -> download4MbTime =
                SystemClock.elapsedRealtime() - streamStartTime
            total >= 8388608 && download8MbTime == -1L -> download8MbTime =
                SystemClock.elapsedRealtime() - streamStartTime
            total >= 16777216 && download16MbTime == -1L -> download16MbTime =
                SystemClock.elapsedRealtime() - streamStartTime
        }
    }

    /**
     * Runs on the scheduler thread once downloadDuration elapses and reports the timings reached
     * so far with no error code.
     */
    private fun onDurationExpired() {
        if (cancelled) {
            return
        }
        // cancel aborts the call and sets cancelled, so run stops reading and returns at its
        // cancelled check without a second report.
        cancel()
        BralatroTools.log(logTag, "Download Thread duration expired")

        val dataExperienceTestResult = DataExperienceTestResult()
        dataExperienceTestResult.downloadSetupTime = downloadSetupTime
        dataExperienceTestResult.download50KbTime = download50KbTime
        dataExperienceTestResult.download100KbTime = download100KbTime
        dataExperienceTestResult.download250KbTime = download250KbTime
        dataExperienceTestResult.download500KbTime = download500KbTime
        dataExperienceTestResult.download1MbTime = download1MbTime
        dataExperienceTestResult.download2MbTime = download2MbTime
        dataExperienceTestResult.download4MbTime = download4MbTime
        dataExperienceTestResult.download8MbTime = download8MbTime
        dataExperienceTestResult.download16MbTime = download16MbTime
        dataExperienceTestResult.downloadDnsTime = downloadDnsTime

        dataExperienceTestTask.downloadThreadCompleted(dataExperienceTestResult)
    }

    /**
     * Any size other than the nine listed byte counts falls back to 2048 KiB; for example, 3000
     * KiB becomes 2097152.
     */
    private fun validateMaxSize(maxSize: Long): Long {
        when (maxSize) {
            50L * 1024L -> return maxSize
            100L * 1024L -> return maxSize
            250L * 1024L -> return maxSize
            500L * 1024L -> return maxSize
            1024L * 1024L -> return maxSize
            2048L * 1024L -> return maxSize
            4096L * 1024L -> return maxSize
            8192L * 1024L -> return maxSize
            16384L * 1024L -> return maxSize
            else -> return 2048L * 1024L
        }
    }

    /**
     * Despite its name, this class is the EventListener itself; FACTORY creates a new one for each
     * call and is registered on the client in run.
     */
    class HttpEventListenerFactory : EventListener() {

        companion object {
            val FACTORY = EventListener.Factory { call: Call -> HttpEventListenerFactory() }
        }

        override fun connectStart(
            call: Call,
            inetSocketAddress: InetSocketAddress,
            proxy: Proxy
        ) {
            super.connectStart(call, inetSocketAddress, proxy)
            // Writes the file-level timing, shared by every instance of the thread, which run
            // reads after execute returns.
            connectStartTime = SystemClock.elapsedRealtime()
            BralatroTools.log(
                "DataExperienceDownloadThread",
                "connectStartTime : $connectStartTime"
            )
        }

        override fun connectEnd(
            call: Call,
            inetSocketAddress: InetSocketAddress,
            proxy: Proxy,
            protocol: Protocol?
        ) {
            super.connectEnd(call, inetSocketAddress, proxy, protocol)

            // Paired with connectStart; run subtracts the two to get downloadSetupTime.
            connectEndTime = SystemClock.elapsedRealtime()
            BralatroTools.log(
                "DataExperienceDownloadThread",
                "connectEndTime: $connectEndTime"
            )
        }
    }

}
