/*
 * Maps each PingType to a freshly created pinger of the matching implementation.
 */
@file:JvmName("IPingerKt")

package com.calvevik.network.ping

internal fun PingType.create(): IPinger =
    when (this) {
        PingType.ICMP -> ICMPPinger()
        PingType.TCP -> TCPPinger()
    }
