/*
 * Estimates latency by timing repeated TCP connection attempts to a host. ping() first probes port
 * 80 and then 433 to pick a port, and returns no samples if neither answers. Otherwise it starts
 * the recursive loop with the start time of the whole run, and the loop keeps connecting until the
 * duration has passed. A refused connection still counts as an answer and is timed, because the
 * host responded. An unresolvable host or any other I/O failure records a zero-length sample.
 */
package com.calvevik.network.ping

import android.util.Log
import java.io.IOException
import java.net.ConnectException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.UnknownHostException

class TCPPinger : IPinger {

    override fun ping(ipAddress: String, durationMillis: Long): List<PingTime> {
        val port = checkPort(ipAddress)
        val pings = if (port != 0) {
            val startTime: Long = System.currentTimeMillis()
            ping(ipAddress, startTime, durationMillis, port, emptyList())
        } else {
            emptyList()
        }
        return pings
    }

    /**
     * Returns the first port that verifyPort accepts, or 0, which ping() treats as "no usable
     * port".
     */
    private fun checkPort(ipAddress: String): Int {
        return if (verifyPort(ipAddress, DEFAULT_PORT_80)) {
            DEFAULT_PORT_80
        } else if (verifyPort(ipAddress, DEFAULT_PORT_433)) {
            DEFAULT_PORT_433
        } else {
            0
        }
    }

    // Connects repeatedly until the duration has elapsed; failed connections are recorded as zero-length pings
    private tailrec fun ping(
        ipAddress: String,
        initialTime: Long,
        duration: Long,
        port: Int,
        pings: List<PingTime>
    ): List<PingTime> {
        val startTime: Long = System.currentTimeMillis()
        // Elapsed time is measured from the start of the whole run: with a duration of 2000 and
        // initialTime 1000, the loop stops once the clock passes 3000.
        val elapsed = startTime - initialTime
        Log.d("ping", "ping ipAddress elapsed=$elapsed")

        if (elapsed > duration)
            return pings

        var response = true
        var socket: Socket? = null
        val result = try {
            socket = Socket()
            socketConnect(ipAddress, port, socket)
            System.currentTimeMillis()
        } catch (e: java.net.UnknownHostException) {
            response = false
            // A failed attempt leaves result at 0, so the check after the finally block sees a
            // negative difference and a zero sample is still appended.
            0L
        } catch (e: java.net.ConnectException) {
            System.currentTimeMillis()
        } catch (e: java.io.IOException) {
            response = false
            0L
        } finally {
            // The socket is closed whether or not the connection succeeded, and errors from close
            // are ignored.
            socket?.let {
                try {
                    it.close()
                } catch (e: Exception) {
                }
            }
        }

        // Don't return us if the time has clearly elapsed
        if (result - initialTime > duration)
            return pings

        // tailrec turns this recursion into a loop, so long runs don't grow the stack. For
        // example, startTime 1000 and result 1042 give PingTime(0.0, 42.0).
        return if (response) {
            ping(ipAddress, initialTime, duration, port, pings + PingTime(0.0, (result - startTime).toDouble()))
        } else {
            ping(ipAddress, initialTime, duration, port, pings + PingTime(0.0, 0.0))
        }
    }

    /**
     * A completed connection or a refusal means the host answered on this port. An unknown host or
     * any other IOException, including a connect timeout, means it did not.
     */
    private fun verifyPort(ipAddress: String, port: Int): Boolean {
        var reachable = false
        var socket: Socket? = null
        try {
            socket = Socket()
            socketConnect(ipAddress, port, socket)
            reachable = true
        } catch (e: UnknownHostException) {
            reachable = false
        } catch (e: ConnectException) {
            reachable = true
        } catch (e: IOException) {
            reachable = false
        } finally {
            if (socket != null) {
                try {
                    socket.close()
                } catch (ex: Exception) {
                    println("Unable to close socket")
                }

            }
        }
        return reachable
    }

    private fun socketConnect(ipAddress: String, port: Int, socket: Socket) {

        // Name resolution can throw UnknownHostException, which both callers catch.
        val ipAddr = InetAddress.getByName(ipAddress)
        val socketAddress = InetSocketAddress(ipAddr, port)
        // An attempt waits at most 500 ms; a timeout throws SocketTimeoutException, an
        // IOException, so it counts as a failure.
        socket.connect(socketAddress, 500)

    }

    private companion object {
        const val DEFAULT_PORT_80 = 80
        const val DEFAULT_PORT_433 = 433
    }
}
