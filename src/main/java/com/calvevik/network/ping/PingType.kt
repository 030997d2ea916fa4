package com.calvevik.network.ping

/**
 * create() picks the matching IPinger for each value.
 */
internal enum class PingType {
    ICMP, TCP
}
