/*
 * Holds the outcome of a data experience test: download and upload timings per size, DNS times,
 * error codes and URLs for each phase, and ping statistics. Timings start at -1 and error codes at
 * 0 until callers assign them. setPingValues turns the ping thread's raw counts and sums into a
 * packet loss percentage, jitter and latency, and toString renders every field as labelled lines.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.dataexperience

import com.bralatro.mcc.api.scriptprocessor.tasks.TestResult

class DataExperienceTestResult: TestResult() {
    var downloadSetupTime = -1L
    var download50KbTime = -1L
    var download100KbTime = -1L
    var download250KbTime = -1L
    var download500KbTime = -1L
    var download1MbTime = -1L
    var download2MbTime = -1L
    var download4MbTime = -1L
    var download8MbTime = -1L
    var download16MbTime = -1L
    var downloadDnsTime = -1L
    var upload50KbTime = -1L
    var upload250KbTime = -1L
    var upload500KbTime = -1L
    var upload1MbTime = -1L
    var upload2MbTime = -1L
    var upload4MbTime = -1L
    var uploadDnsTime = -1L
    var pingLatency = -1L
    var pingJitter = -1L
    var pingPacketLoss = -1
    var pingDnsTime = -1L
    var downloadErrorCode = 0
    var uploadErrorCode = 0
    var pingErrorCode = 0
    var downloadUrl: String? = null
    var uploadUrl: String? = null
    var pingUrl: String? = null
    /**
     * averagePing and averagePingSquared receive a sum and a sum of squares, which is how the
     * compute methods use them; with zero packets sent, all three derived values stay -1.
     */
    fun setPingValues(
        sent: Int,
        lost: Int,
        averagePing: Int,
        averagePingSquared: Double,
        pingDnsT: Long
    ) {
        computePacketLoss(sent, lost)
        computeJitter(sent, averagePing, averagePingSquared)
        computeLatency(sent, averagePing)
        this.pingDnsTime = pingDnsT
    }

    private fun computePacketLoss(packetsSent: Int, packetsLost: Int) {
        if (packetsSent == 0) return
        // Integer percentage truncated toward zero: 3 lost out of 7 sent gives 300 / 7 = 42.
        pingPacketLoss = packetsLost * 100 / packetsSent
    }

    private fun computeJitter(packetsSent: Int, pingTotalMs: Int, pingSquaredTotal: Double) {
        if (packetsSent == 0) return
        // Population standard deviation computed from the sums: pings of 10 and 20 ms give sqrt(2
        // * 500 - 30 * 30) / 2 = 10 / 2 = 5 ms.
        pingJitter =
            (1.0 / packetsSent * Math.sqrt((packetsSent * pingSquaredTotal - pingTotalMs * pingTotalMs)
                .toDouble())).toLong()
    }

    private fun computeLatency(packetsSent: Int, pingTotalMs: Int) {
        if (packetsSent == 0) return
        // Half the mean of the summed times: a total of 300 ms over 10 packets gives 0.5 * 300 /
        // 10 = 15 ms.
        pingLatency = (0.5 * pingTotalMs / packetsSent).toLong()
    }

    /**
     * Setup time and error codes print without a unit, while the other values get ms or %.
     */
    override fun toString(): String {
        val string = java.lang.StringBuilder()
        string.append("Download setup time: ").append(downloadSetupTime).append("\n")
        string.append("Download time for 50Kb: ").append(download50KbTime).append("ms\n")
        string.append("Download time for 100Kb: ").append(download100KbTime).append("ms\n")
        string.append("Download time for 250Kb: ").append(download250KbTime).append("ms\n")
        string.append("Download time for 500Kb: ").append(download500KbTime).append("ms\n")
        string.append("Download time for 1Mb: ").append(download1MbTime).append("ms\n")
        string.append("Download time for 2Mb: ").append(download2MbTime).append("ms\n")
        string.append("Download time for 4Mb: ").append(download4MbTime).append("ms\n")
        string.append("Download time for 8Mb: ").append(download8MbTime).append("ms\n")
        string.append("Download time for 16Mb: ").append(download16MbTime).append("ms\n")
        string.append("Download DNS time: ").append(downloadDnsTime).append("ms\n")
        string.append("Download error: ").append(downloadErrorCode).append("\n")

        string.append("Upload time for 50Kb: ").append(upload50KbTime).append("ms\n")
        string.append("Upload time for 250Kb: ").append(upload250KbTime).append("ms\n")
        string.append("Upload time for 500Kb: ").append(upload500KbTime).append("ms\n")
        string.append("Upload time for 1Mb: ").append(upload1MbTime).append("ms\n")
        string.append("Upload time for 2Mb: ").append(upload2MbTime).append("ms\n")
        string.append("Upload time for 4Mb: ").append(upload4MbTime).append("ms\n")
        string.append("Upload DNS time: ").append(uploadDnsTime).append("ms\n")
        string.append("Upload error: ").append(uploadErrorCode).append("\n")

        string.append("Latency: ").append(pingLatency).append("ms\n")
        string.append("Jitter: ").append(pingJitter).append("ms\n")
        string.append("Ping DNS time: ").append(pingDnsTime).append("ms\n")
        string.append("Packet loss: ").append(pingPacketLoss).append("% of packets\n")
        string.append("Ping error: ").append(pingErrorCode).append("\n")
        return string.toString()
    }
}
