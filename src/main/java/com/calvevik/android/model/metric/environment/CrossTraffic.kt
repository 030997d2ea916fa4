/*
 * Carries receive and transmit average and peak rates that Gson reads and writes under snake_case
 * JSON keys.
 */
package com.calvevik.android.model.metric.environment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor; Gson then leaves an absent
 * key at 0, while an explicit JSON null still gives null.
 */
data class CrossTraffic (
    @field:SerializedName("rx_avg_bps") @field:Expose val rxAvgBps: Long? = 0,
    @field:SerializedName("tx_avg_bps") @field:Expose val txAvgBps: Long? = 0,
    @field:SerializedName("rx_peak_bps") @field:Expose val rxPeakBps: Long? = 0,
    @field:SerializedName("tx_peak_bps") @field:Expose val txPeakBps: Long? = 0,
) : Serializable
