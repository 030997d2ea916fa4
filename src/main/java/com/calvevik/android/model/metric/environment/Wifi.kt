/*
 * Describes a Wi-Fi connection as a Gson-mapped, Java-serializable record.
 */
package com.calvevik.android.model.metric.environment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Numeric readings such as rssi and link_speed are nullable Int, so a missing JSON value stays
 * null rather than reading as zero.
 */
data class Wifi(
    @SerializedName("frequency")
    @Expose
    val frequency: Int?,
    @SerializedName("hidden_ssid")
    @Expose
    val hiddenSsid: Boolean?,
    @SerializedName("link_speed")
    @Expose
    val linkSpeed: Int?,
    @SerializedName("network_id")
    @Expose
    val networkId: Int?,
    @SerializedName("rssi")
    @Expose
    val rssi: Int?,
    @SerializedName("ssid")
    @Expose
    val ssid: String?,
    @SerializedName("supplicant_state")
    @Expose
    val supplicantState: String?
): Serializable
