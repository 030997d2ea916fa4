/*
 * Pairs a server with optional packet and round-trip measurements, both null by default.
 */
package com.calvevik.android.model

data class Score(
  val server: Server,
  val packetInfo: PacketInfo? = null,
  val roundTripTime: RoundTripTime? = null
)
