/*
 * Measures round-trip times by running the system ping binary against a host, collecting its
 * console output until the summary appears, and parsing each "time=" value into a PingTime that
 * starts at zero. ping() drives the flow: launch the process, read its stream, then parse. The
 * process is kept in a field, so concurrent calls on one instance share it.
 */
package com.calvevik.network.ping

import android.util.Log
import java.io.InputStream
import java.net.InetAddress
import java.nio.charset.Charset

class ICMPPinger : IPinger {

    private val tag = javaClass.simpleName

    private var process: Process? = null

    override fun ping(ipAddress: String, durationMillis: Long): List<PingTime> {
        val hostname = try {
            InetAddress.getByName(ipAddress).isReachable(1000)
        } catch (ex: Exception) {
            null
        }
        hostname ?: emptyList<String>()
        val results: List<String> = try {
            // The deadline is given in whole seconds by integer division: 2000 ms gives "-w 2",
            // and 2500 ms also gives "-w 2".
            process = ProcessBuilder()
                .command("/system/bin/ping", "-i 0.2", "-w ${durationMillis / 1000}", "$ipAddress")
                .redirectErrorStream(true)
                .start()
            // When the process exposes no input stream, the result is an empty list.
            process?.inputStream?.let { ping(it, emptyList()) } ?: emptyList()
        } catch (ex: Exception) {
            // Any failure to start the process or read its output is logged and yields no samples.
            Log.e(tag, "Error: ICMP ping strategy NOT supported ex = $ex")
            emptyList()
        } finally {
            // Runs on success and failure alike, so the stream is closed and the process killed
            // before parsing.
            process?.inputStream?.close()
            process?.destroy()
        }
        return getScore(results)
    }

    private fun getScore(output: List<String>): List<PingTime> {
        val results = output
            .filter { it.contains("time=") }
            .map { line ->
                val time = line.indexOf("time=")
                // Skips the five characters of "time=": from "time=12.3 ms" this takes "12.3 ms",
                // the split keeps "12.3", and the result is PingTime(0.0, 12.3).
                val value = line.substring(time + 5)
                value.split(" ")[0].toDouble()
            }.filter { it > 0 }
            .map { PingTime(0.0, it) }

        return results.toList()
    }

    /**
     * Appends each raw read of up to BUFFER_SIZE bytes as one element, decoded as UTF-8. It stops
     * when the newest element contains "packets transmitted", when read returns zero or end of
     * stream, or when reading throws.
     */
    private fun ping(inputStream: InputStream, initialLines: List<String>): List<String> {
        var lines = initialLines
        var exit = false
        while (!exit && (lines.isEmpty() || lines.last().indexOf("packets transmitted") == -1)) {
            val buffer = ByteArray(BUFFER_SIZE)
            val read = try {
                inputStream.read(buffer)
            } catch (ex: Exception) {
                exit = true
                -1
            }
            if (read > 0) {
                lines = lines + String(buffer, 0, read, Charset.forName("UTF-8"))
            } else {
                exit = true
            }
        }

        return lines
    }

    companion object {
        private const val BUFFER_SIZE = 1024
    }
}
