/*
 * Contract for pinging an address over a duration, defaulting to two seconds.
 */
package com.calvevik.network.ping

import java.util.concurrent.TimeUnit

interface IPinger {

    fun ping(
        ipAddress: String,
        durationMillis: Long = TimeUnit.SECONDS.toMillis(2)
    ): List<PingTime>
}
