/*
 * Holds the device and panel details sent when registering a device; each property is written to
 * JSON under the key in its SerializedName annotation.
 */
package com.calvevik.android.model.dto.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers can pass null for any detail they lack.
 */
data class RegisterDeviceRequest(
    @Expose @SerializedName("panelId")
    val panelId: Int?,

    @Expose @SerializedName("operatingSystemVersion")
    val operatingSystemVersion: String?,

    @Expose @SerializedName("operatorCode")
    val operatorCode: String?,

    @Expose @SerializedName("operatorName")
    val operatorName: String?,

    @Expose @SerializedName("manufacturer")
    val manufacturer: String?,

    @Expose @SerializedName("model")
    val model: String?,

    @Expose @SerializedName("deviceId")
    val deviceId: String?
)
