/*
 * Holds device and mobile carrier details as a JSON object for Gson, with every field nullable so
 * that unknown values can be left empty.
 */
package com.calvevik.android.model.metric

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeviceEnvironment(
    @Expose
    @SerializedName("id") val id: String?,
    @Expose
    @SerializedName("carrier_name") val carrierName: String?,
    @Expose
    @SerializedName("iso_country_code") val isoCountryCode: String?,
    @Expose
    @SerializedName("mobile_country_code") val mobileCountryCode: String?,
    @Expose
    @SerializedName("mobile_network_code") val mobileNetworkCode: String?,
    @Expose
    @SerializedName("operating_system_version") val operatingSystemVersion: String?,
    @Expose
    @SerializedName("manufacturer") val manufacturer: String?,
    @Expose
    @SerializedName("model") val model: String?,
    @Expose
    @SerializedName("custom_data_tag") val customDataTag: String?,
    @Expose
    @SerializedName("test_mode") val testMode: String?
)
