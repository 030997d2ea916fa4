/*
 * Selects which pinger implementation PingType.create() builds.
 */
package com.calvevik.network.ping

enum class PingType {
    ICMP, TCP
}
