/*
 * Read-only statistics over ping samples; newInstance wraps the samples in a PingScore, which
 * computes every value.
 */
package com.calvevik.network.ping

interface IPingStore {

    val totalPacketCount: Int

    val receivedPacketCount: Int

    val packetLossPercentage: Double

    val averagePingTime: Double

    val minimumPingTime: Double?

    val maximumPingTime: Double?

    val standardDeviation: Double?

    companion object {
        fun newInstance(pings: List<PingTime>): IPingStore =
            PingScore(pings)
    }
}
