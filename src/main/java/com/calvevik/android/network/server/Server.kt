/*
 * Describes one candidate server as a required hostname with optional location details.
 */
package com.calvevik.android.network.server

data class Server(
    val hostname: String,
    val location: String?,
    val distance: Double?,
    val latitude: Double?,
    val longitude: Double?,
)
