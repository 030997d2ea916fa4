/*
 * One ping sample; its duration is end minus start, clamped at zero.
 */
package com.calvevik.network.ping

data class PingTime(
    private val startTime: Double,
    private val endTime: Double
) {
    val duration: Double = (endTime - startTime).coerceAtLeast(0.toDouble())
}
