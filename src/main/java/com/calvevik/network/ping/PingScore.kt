/*
 * Computes packet counts, loss, average, extremes and standard deviation from ping samples. Each
 * statistic is computed lazily on first access and cached afterwards.
 */
package com.calvevik.network.ping

import kotlin.math.pow
import kotlin.math.sqrt

class PingScore(pings: List<PingTime>) : IPingStore {

    /**
     * Only positive durations are kept, so the zero-length samples recorded for failed attempts
     * never reach any statistic.
     */
    private val pingsTime = pings.filter { it.duration > 0 }

    override val totalPacketCount: Int = pingsTime.count()

    override val receivedPacketCount: Int by lazy {
        pingsTime.size
    }

    override val packetLossPercentage: Double by lazy {
        val delta = totalPacketCount.toDouble()
        val noZeroDelta = receivedPacketCount.toDouble()

        // Returns 0.0 instead of dividing by zero when no samples remain.
        if (delta == 0.toDouble() || noZeroDelta == 0.toDouble()) {
            0.0
        } else {
            ((delta - noZeroDelta) / delta) * 100
        }
    }


    override val averagePingTime: Double by lazy {
        // With no samples, average() returns NaN.
        pingsTime.map { it.duration }.average()
    }

    override val minimumPingTime: Double? by lazy {
        // The minimum and maximum are null when there are no samples.
        pingsTime.map { it.duration }.minOrNull()
    }

    override val maximumPingTime: Double? by lazy {
        pingsTime.map { it.duration }.maxOrNull()
    }

    /**
     * This is the population standard deviation, dividing by the count: for durations 10 and 20
     * the average is 15, the sum is 25 + 25 = 50, and the result is sqrt(50 / 2) = 5. With no
     * samples, the result is 0.0, which avoids the NaN average.
     */
    override val standardDeviation: Double? by lazy {
        val average = averagePingTime
        var sum = 0.0
        var noZeroCount = 0
        for (time in pingsTime) {
            if (time.duration > 0) {
                sum += (average - time.duration).pow(2)
                noZeroCount++
            }
        }

        if (noZeroCount == 0 || sum == 0.toDouble()) {
            0.0
        } else {
            sqrt(sum / noZeroCount)
        }
    }
}
