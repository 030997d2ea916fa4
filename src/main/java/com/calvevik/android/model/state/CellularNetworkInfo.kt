package com.calvevik.android.model.state

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Cellular network information gathered from several telephony sources. Original values are preserved.
 */
data class CellularNetworkInfo(

        @Expose @SerializedName("network_type") var networkType: String? = null,

        @Expose @SerializedName("mobile_country_code") val mobileCountryCode: Int? = null,
        @Expose @SerializedName("mobile_network_code") val mobileNetworkCode: Int? = null,

        @Expose @SerializedName("mobile_network_operator") val mobileNetworkOperator: Int? = null,

        @Expose @SerializedName("absolute_rf_channel_number") val absoluteRadioFrequencyChannelNumber: Int? = null,
        @Expose @SerializedName("base_station_identity_code") val baseStationIdentityCode: Int? = null,
        @Expose @SerializedName("cell_identity_id") val cellIdentityId: Int? = null,
        @Expose @SerializedName("location_area_code") val locationAreaCode: Int? = null,

        @Expose @SerializedName("asu") val asuLevel: Int? = null,
        @Expose @SerializedName("signal_strength") val signalStrengthDbm: Int? = null,
        @Expose @SerializedName("signal_level") val signalLevel: Int? = null,
        @Expose @SerializedName("timing_advance") var timingAdvance: Int? = null,

        @Expose @SerializedName("bandwidth") val bandwidth: Int? = null,
        @Expose @SerializedName("cell_identity") val cellIdentity: Long? = null,
        @Expose @SerializedName("physical_cell_identity") val physicalCellIdentity: Int? = null,
        @Expose @SerializedName("tracking_area_code") val trackingAreaCode: Int? = null,
        @Expose @SerializedName("received_signal_quality") var signalReceivedQuality: Int? = null,
        @Expose @SerializedName("received_signal_power") var signalReceivedPower: Int? = null,
        @Expose @SerializedName("received_signal_noise_ratio") var signalToNoiseRatio: Int? = null,

        // Reference Signal Received Quality (RSRQ)
        @Expose @SerializedName("received_signal_quality_ss") var signalReceivedQualitySS: Int? = null,
        // Reference Signal Received Power (RSRP)
        @Expose @SerializedName("received_signal_power_ss") var signalReceivedPowerSS: Int? = null,
        // Reference Signal Signal-Noise-Ratio
        @Expose @SerializedName("received_signal_noise_ratio_ss") var signalToNoiseRatioSS: Int? = null,

        // Channel quality indicator information
        @Expose @SerializedName("channel_quality_indicator") var channelQualityIndicator: Int? = null,

        @Expose @SerializedName("latitude") val latitude: Int? = null,
        @Expose @SerializedName("longitude") val longitude: Int? = null,

        @Expose @SerializedName("network_id") val networkId: Int? = null,
        @Expose @SerializedName("system_id") val systemId: Int? = null,
        // Signal to Noise Ratio Ec/Io
        @Expose @SerializedName("cdma_ecio") val cdmaEcio: Int? = null,
        // Received Signal Strength Indicator (dBm)
        @Expose @SerializedName("cdma_dbm") val cdmaDbm: Int? = null,
        // Received Signal Strength Indicator level
        @Expose @SerializedName("cdma_level") val cdmaLevel: Int? = null,
        // EVDO received signal strength (dBm)
        @Expose @SerializedName("evdo_dbm") val evdoDbm: Int? = null,
        // EVDO received signal Ec/Io
        @Expose @SerializedName("evdo_ecio") val evdoEcio: Int? = null,
        // EVDO received signal level
        @Expose @SerializedName("evdo_level") val evdoLevel: Int? = null,
        // EVDO signal-to-noise ratio
        @Expose @SerializedName("evdo_snr") val evdoSnr: Int? = null,
        @Expose @SerializedName("primary_scrambling_code") val primaryScramblingCode: Int? = null,

) : Serializable
