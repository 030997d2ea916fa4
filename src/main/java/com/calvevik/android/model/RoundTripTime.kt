/*
 * Holds minimum, average, maximum and jitter timings, each defaulting to 0.0.
 */
package com.calvevik.android.model

data class RoundTripTime(
  val min: Double = 0.0,
  val average: Double = 0.0,
  val max: Double = 0.0,
  val jitter: Double = 0.0
)
