/*
 * Pairs a server with the lowest ping time measured for it.
 */
package com.calvevik.android.network.server

data class ServerPing(
    val server: Server,
    val ping: Double,
)
