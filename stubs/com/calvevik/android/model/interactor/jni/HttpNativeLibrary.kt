/*
 * Stand-in for the SDK's native HTTP test library ("dead04", a C++ library that is not in this tree
 * and can't be loaded here). HttpNativeInteractor calls it when System.loadLibrary failed. It does the
 * library's work in Kotlin: several connections download from (GET /download) or upload to
 * (POST /upload) http://host:port for the given seconds, the first fifth as warm-up, and report
 * progress and the result through the interactor's callbacks, as the native side does.
 */
package com.calvevik.android.model.interactor.jni

import com.calvevik.android.model.interactor.IHttpNativeInteractor
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.random.Random

object HttpNativeLibrary {
    private const val DOWNLOAD = 0
    private const val UPLOAD = 1
    private val running = ConcurrentHashMap<IHttpNativeInteractor, AtomicBoolean>()

    fun initialiseDownloadTest(interactor: IHttpNativeInteractor, host: String, port: String, duration: String, numConcurrentConnections: Int, updateIntervalSecs: Float) =
        start(interactor, DOWNLOAD, host, port, duration, numConcurrentConnections, updateIntervalSecs)

    fun initialiseUploadTest(interactor: IHttpNativeInteractor, host: String, port: String, duration: String, numConcurrentConnections: Int, updateIntervalSecs: Float) =
        start(interactor, UPLOAD, host, port, duration, numConcurrentConnections, updateIntervalSecs)

    fun cancelTest(interactor: IHttpNativeInteractor) {
        running.remove(interactor)?.set(true)
    }

    fun threadID(): String = Thread.currentThread().id.toString()

    /** The arguments come with the native flags: "-n" host, "-s" port, "-j" seconds. */
    private fun start(interactor: IHttpNativeInteractor, type: Int, hostFlag: String, portFlag: String, durationFlag: String, connections: Int, updateIntervalSecs: Float) {
        val host = hostFlag.removePrefix("-n")
        val port = portFlag.removePrefix("-s")
        val seconds = durationFlag.removePrefix("-j").toDouble()
        val cancelled = AtomicBoolean(false)
        running[interactor] = cancelled
        Thread({ run(interactor, type, host, port, seconds, connections.coerceAtLeast(1), updateIntervalSecs, cancelled) }, "http-test").start()
    }

    private fun run(interactor: IHttpNativeInteractor, type: Int, host: String, port: String, seconds: Double, connections: Int, updateIntervalSecs: Float, cancelled: AtomicBoolean) {
        val url = URL("http://$host:$port/" + if (type == DOWNLOAD) "download" else "upload")
        val totalMs = (seconds * 1000).toLong()
        val warmupMs = totalMs / 5
        val start = System.currentTimeMillis()
        val warmupBytes = AtomicLong()
        val testBytes = AtomicLong()
        val failures = AtomicLong()
        val done = { cancelled.get() || System.currentTimeMillis() - start >= totalMs }
        val count = { n: Int -> (if (System.currentTimeMillis() - start < warmupMs) warmupBytes else testBytes).addAndGet(n.toLong()); Unit }
        val workers = List(connections) {
            Thread {
                try {
                    val connection = url.openConnection() as HttpURLConnection
                    connection.connectTimeout = 3000
                    connection.readTimeout = 3000
                    if (type == DOWNLOAD) {
                        connection.inputStream.use { input -> drain(input, done, count) }
                    } else {
                        connection.doOutput = true
                        connection.requestMethod = "POST"
                        connection.setChunkedStreamingMode(64 * 1024)
                        val chunk = Random.nextBytes(64 * 1024)
                        connection.outputStream.use { out ->
                            while (!done()) {
                                out.write(chunk)
                                count(chunk.size)
                            }
                        }
                        connection.inputStream.use { it.readBytes() }
                    }
                    connection.disconnect()
                } catch (e: Exception) {
                    failures.incrementAndGet()
                }
            }.also { it.start() }
        }
        val intervalMs = (updateIntervalSecs * 1000).toLong().coerceAtLeast(50)
        while (workers.any { it.isAlive }) {
            Thread.sleep(intervalMs)
            val elapsed = System.currentTimeMillis() - start
            if (!cancelled.get() && elapsed > warmupMs) {
                val progress = (elapsed.toDouble() / totalMs).coerceAtMost(1.0)
                val rate = testBytes.get() * 1000.0 / (elapsed - warmupMs)
                val struct = result(true, progress, host, type, connections, elapsed, warmupMs, warmupBytes.get(), testBytes.get(), rate)
                if (type == DOWNLOAD) interactor.downloadTestProgress(struct) else interactor.uploadTestProgress(struct)
            }
        }
        if (cancelled.get()) return
        running.remove(interactor, cancelled)
        val elapsed = System.currentTimeMillis() - start
        val testMs = (elapsed - warmupMs).coerceAtLeast(1)
        val success = failures.get() < connections && testBytes.get() > 0
        val struct = result(success, 1.0, host, type, connections, elapsed, warmupMs, warmupBytes.get(), testBytes.get(), testBytes.get() * 1000.0 / testMs)
        if (type == DOWNLOAD) interactor.downloadTestComplete(struct) else interactor.uploadTestComplete(struct)
    }

    private fun drain(input: InputStream, done: () -> Boolean, count: (Int) -> Unit) {
        val buffer = ByteArray(64 * 1024)
        while (!done()) {
            val read = input.read(buffer)
            if (read < 0) break
            count(read)
        }
    }

    private fun result(success: Boolean, progress: Double, host: String, type: Int, threads: Int, elapsedMs: Long, warmupMs: Long, warmupBytes: Long, testBytes: Long, throughput: Double) =
        HttpTestResultCppStruct(
            success = success,
            cancelled = false,
            progress = progress,
            hostname = host,
            hostAddress = try { InetAddress.getByName(host).hostAddress ?: host } catch (e: Exception) { host },
            type = type,
            threadCount = threads,
            duration = elapsedMs.toDouble(),
            warmupDuration = warmupMs.toDouble(),
            warmupBytes = warmupBytes,
            testBytes = testBytes,
            throughput = throughput
        )
}
