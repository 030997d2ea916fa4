/*
 * Compares two environment snapshots field by field and reports each differing value as an
 * EnvironmentDelta. Each delta holds a dotted key, the receiver's value as text and the input's
 * value as text. Environment.diff is the entry point: it hands each section of the receiver to
 * that section's own diff, and Telephony.diff in turn delegates to CellularNetworkInfo.diff, so
 * all results are flattened into one list in a fixed order. Every section diff takes a nullable
 * input and compares with !=, so a missing input section makes each non-null receiver field count
 * as changed. Each call builds and returns its own list, with no shared state.
 */
package com.calvevik.android.extensions

import com.calvevik.android.model.metric.Environment
import com.calvevik.android.model.metric.EnvironmentDelta
import com.calvevik.android.model.metric.environment.CrossTraffic
import com.calvevik.android.model.metric.environment.Dhcp
import com.calvevik.android.model.metric.environment.Location
import com.calvevik.android.model.metric.environment.Memory
import com.calvevik.android.model.metric.environment.Network
import com.calvevik.android.model.metric.environment.Other
import com.calvevik.android.model.metric.environment.Telephony
import com.calvevik.android.model.metric.environment.Wifi
import com.calvevik.android.model.state.CellularNetworkInfo

/**
 * Sections are visited in the order other, location, telephony, memory, wifi, dhcp, network,
 * crossTraffic, which is also the order of deltas in the result. Only sections present on the
 * receiver are compared: if this.wifi is null, wifi is skipped even when input.wifi is set, so a
 * section that appears only in input yields no deltas.
 */
fun Environment.diff(input: Environment): List<EnvironmentDelta> {
    val diff = mutableListOf<EnvironmentDelta>()
    this.other?.let { diff.addAll(it.diff(input.other).orEmpty()) }
    this.location?.let { diff.addAll(it.diff(input.location).orEmpty()) }
    this.telephony?.let { diff.addAll(it.diff(input.telephony).orEmpty()) }
    this.memory?.let { diff.addAll(it.diff(input.memory).orEmpty()) }
    this.wifi?.let { diff.addAll(it.diff(input.wifi).orEmpty()) }
    this.dhcp?.let { diff.addAll(it.diff(input.dhcp).orEmpty()) }
    this.network?.let { diff.addAll(it.diff(input.network).orEmpty()) }
    this.crossTraffic?.let { diff.addAll(it.diff(input.crossTraffic).orEmpty()) }
    // toList copies the accumulated deltas into a new list, which is empty when every compared
    // field matches.
    return diff.toList()
}

/**
 * Returns an empty list when input is non-null and holds the same isLoggedIn value.
 */
fun Other.diff(input: Other?): List<EnvironmentDelta> {
    val diff = mutableListOf<EnvironmentDelta>()

    // check isLoggedIn
    if (isLoggedIn != input?.isLoggedIn) {
        // For example, isLoggedIn true against a null input gives
        // EnvironmentDelta("other.is_logged_in", "true", "null"), because toString on a null value
        // yields the text null.
        diff.add(
            EnvironmentDelta(
                "other.is_logged_in",
                isLoggedIn.toString(),
                input?.isLoggedIn.toString()
            )
        )
    }
    return diff.toList()
}

/**
 * Latitude and longitude are compared exactly with !=, so any change, however small, produces a
 * delta. A value present on only one side shows as the text null on the other.
 */
fun Location.diff(input: Location?): List<EnvironmentDelta> {
    val diff = mutableListOf<EnvironmentDelta>()

    // check latitude
    if (latitude != input?.latitude) {
        diff.add(EnvironmentDelta("location.latitude", latitude.toString(), input?.latitude.toString()))
    }
    // check longitude
    if (longitude != input?.longitude) {
        diff.add(EnvironmentDelta("location.longitude", longitude.toString(), input?.longitude.toString()))
    }

    return diff.toList()
}

/**
 * Compares connectionType and cellularTechnology directly, then appends any cell-level deltas
 * after them.
 */
fun Telephony.diff(input: Telephony?): List<EnvironmentDelta> {
    val diff = mutableListOf<EnvironmentDelta>()

    // check connectionType
    if (connectionType != input?.connectionType) {
        diff.add(EnvironmentDelta("telephony.connection_type", connectionType.toString(), input?.connectionType.toString()))
    }

    // check cellularTechnology
    if (cellularTechnology != input?.cellularTechnology) {
        diff.add(EnvironmentDelta("telephony.cellular_technology", cellularTechnology.toString(), input?.cellularTechnology.toString()))
    }
    
    // check cellularNetworkInfo
    cellularNetworkInfo?.let {
        // The nested cell info is diffed only when the receiver holds one, and its deltas use the
        // cell_info. prefix rather than telephony. When input is null, input?.cellularNetworkInfo
        // is null, so every non-null cell field is reported.
        diff.addAll(it.diff(input?.cellularNetworkInfo).orEmpty())
    }

    return diff.toList()
}

/**
 * Compares thirteen cell identifiers and measurements in a fixed order. Several keys do not mirror
 * the property names: signalStrengthDbm is reported as cell_info.signal_strength, asuLevel as
 * cell_info.asu, signalReceivedQuality as cell_info.received_signal_quality and signalToNoiseRatio
 * as cell_info.received_signal_noise_ratio, so anything matching on keys must use these strings.
 */
fun CellularNetworkInfo.diff(input: CellularNetworkInfo?): List<EnvironmentDelta> {
    val diff = mutableListOf<EnvironmentDelta>()

    if (mobileCountryCode != input?.mobileCountryCode) {
        diff.add(EnvironmentDelta("cell_info.mobile_country_code", mobileCountryCode.toString(), input?.mobileCountryCode.toString()))
    }

    if (mobileNetworkCode != input?.mobileNetworkCode) {
        diff.add(EnvironmentDelta("cell_info.mobile_network_code", mobileNetworkCode.toString(), input?.mobileNetworkCode.toString()))
    }

    if (cellIdentity != input?.cellIdentity) {
        diff.add(EnvironmentDelta("cell_info.cell_identity", cellIdentity.toString(), input?.cellIdentity.toString()))
    }

    if (physicalCellIdentity != input?.physicalCellIdentity) {
        diff.add(EnvironmentDelta("cell_info.physical_cell_identity", physicalCellIdentity.toString(), input?.physicalCellIdentity.toString()))
    }

    if (trackingAreaCode != input?.trackingAreaCode) {
        diff.add(EnvironmentDelta("cell_info.tracking_area_code", trackingAreaCode.toString(), input?.trackingAreaCode.toString()))
    }

    if (signalLevel != input?.signalLevel) {
        diff.add(EnvironmentDelta("cell_info.signal_level", signalLevel.toString(), input?.signalLevel.toString()))
    }

    if (signalStrengthDbm != input?.signalStrengthDbm) {
        diff.add(EnvironmentDelta("cell_info.signal_strength", signalStrengthDbm.toString(), input?.signalStrengthDbm.toString()))
    }

    if (asuLevel != input?.asuLevel) {
        diff.add(EnvironmentDelta("cell_info.asu", asuLevel.toString(), input?.asuLevel.toString()))
    }

    if (signalReceivedQuality != input?.signalReceivedQuality) {
        diff.add(EnvironmentDelta("cell_info.received_signal_quality", signalReceivedQuality.toString(), input?.signalReceivedQuality.toString()))
    }

    if (signalReceivedPower != input?.signalReceivedPower) {
        diff.add(EnvironmentDelta("cell_info.received_signal_power", signalReceivedPower.toString(), input?.signalReceivedPower.toString()))
    }

    if (signalToNoiseRatio != input?.signalToNoiseRatio) {
        diff.add(EnvironmentDelta("cell_info.received_signal_noise_ratio", signalToNoiseRatio.toString(), input?.signalToNoiseRatio.toString()))
    }
    if (channelQualityIndicator != input?.channelQualityIndicator) {
        diff.add(EnvironmentDelta("cell_info.channel_quality_indicator", channelQualityIndicator.toString(), input?.channelQualityIndicator.toString()))
    }
    if (timingAdvance != input?.timingAdvance) {
        diff.add(EnvironmentDelta("cell_info.timing_advance", timingAdvance.toString(), input?.timingAdvance.toString()))
    }

    return diff.toList()
}

/**
 * Reports changes to the three memory readings under memory.-prefixed keys, each compared exactly.
 */
fun Memory.diff(input: Memory?): List<EnvironmentDelta> {
    val diff = mutableListOf<EnvironmentDelta>()

    // check appUsed
    if (appUsed != input?.appUsed) {
        diff.add(EnvironmentDelta("memory.app_used", appUsed.toString(), input?.appUsed.toString()))
    }

    // check deviceUsed
    if (deviceUsed != input?.deviceUsed) {
        diff.add(EnvironmentDelta("memory.device_used", deviceUsed.toString(), input?.deviceUsed.toString()))
    }

    // check deviceFree
    if (deviceFree != input?.deviceFree) {
        diff.add(EnvironmentDelta("memory.device_free", deviceFree.toString(), input?.deviceFree.toString()))
    }

    return diff.toList()
}

/**
 * Covers seven Wi-Fi fields. Any change in rssi or linkSpeed, however small, shows up as a delta,
 * just like a change of ssid.
 */
fun Wifi.diff(input: Wifi?): List<EnvironmentDelta> {
    val diff = mutableListOf<EnvironmentDelta>()

    // check frequency
    if (frequency != input?.frequency) {
        diff.add(EnvironmentDelta("wifi.frequency", frequency.toString(), input?.frequency.toString()))
    }
    // check hiddenSsid
    if (hiddenSsid != input?.hiddenSsid) {
        diff.add(EnvironmentDelta("wifi.hidden_ssid", hiddenSsid.toString(), input?.hiddenSsid.toString()))
    }
    // check linkSpeed
    if (linkSpeed != input?.linkSpeed) {
        diff.add(EnvironmentDelta("wifi.link_speed", linkSpeed.toString(), input?.linkSpeed.toString()))
    }
    // check networkId
    if (networkId != input?.networkId) {
        diff.add(EnvironmentDelta("wifi.network_id", networkId.toString(), input?.networkId.toString()))
    }
    // check rssi
    if (rssi != input?.rssi) {
        diff.add(EnvironmentDelta("wifi.rssi", rssi.toString(), input?.rssi.toString()))
    }
    // check ssid
    if (ssid != input?.ssid) {
        diff.add(EnvironmentDelta("wifi.ssid", ssid.toString(), input?.ssid.toString()))
    }
    // check supplicantState
    if (supplicantState != input?.supplicantState) {
        diff.add(EnvironmentDelta("wifi.supplicant_state", supplicantState.toString(), input?.supplicantState.toString()))
    }

    return diff.toList()
}

/**
 * Compares seven DHCP fields and reports them in their plain toString form under dhcp.-prefixed
 * keys, with no address formatting applied.
 */
fun Dhcp.diff(input: Dhcp?): List<EnvironmentDelta> {
    val diff = mutableListOf<EnvironmentDelta>()

    // check dns1
    if (dns1 != input?.dns1) {
        diff.add(EnvironmentDelta("dhcp.dns1", dns1.toString(), input?.dns1.toString()))
    }
    // check dns2
    if (dns2 != input?.dns2) {
        diff.add(EnvironmentDelta("dhcp.dns2", dns2.toString(), input?.dns2.toString()))
    }
    // check gateway
    if (gateway != input?.gateway) {
        diff.add(EnvironmentDelta("dhcp.gateway", gateway.toString(), input?.gateway.toString()))
    }
    // check ipAddress
    if (ipAddress != input?.ipAddress) {
        diff.add(EnvironmentDelta("dhcp.ip_address", ipAddress.toString(), input?.ipAddress.toString()))
    }
    // check leaseDuration
    if (leaseDuration != input?.leaseDuration) {
        diff.add(EnvironmentDelta("dhcp.lease_duration", leaseDuration.toString(), input?.leaseDuration.toString()))
    }
    // check netmask
    if (netmask != input?.netmask) {
        diff.add(EnvironmentDelta("dhcp.netmask", netmask.toString(), input?.netmask.toString()))
    }
    // check serverAddress
    if (serverAddress != input?.serverAddress) {
        diff.add(EnvironmentDelta("dhcp.server_address", serverAddress.toString(), input?.serverAddress.toString()))
    }
    return diff.toList()
}

/**
 * Checks nine network fields: four describing the connection kind and state, then five boolean
 * flags, each under a network.-prefixed key.
 */
fun Network.diff(input: Network?): List<EnvironmentDelta> {
    val diff = mutableListOf<EnvironmentDelta>()
    if (state != input?.state) {
        diff.add(EnvironmentDelta("network.state", state.toString(), input?.state.toString()))
    }
    if (subtype != input?.subtype) {
        diff.add(EnvironmentDelta("network.subtype", subtype.toString(), input?.subtype.toString()))
    }
    if (subtypeName != input?.subtypeName) {
        diff.add(EnvironmentDelta("network.subtype_name", subtypeName.toString(), input?.subtypeName.toString()))
    }
    if (type != input?.type) {
        diff.add(EnvironmentDelta("network.type", type.toString(), input?.type.toString()))
    }

    if (isAvailable != input?.isAvailable) {
        diff.add(EnvironmentDelta("network.is_available", isAvailable.toString(), input?.isAvailable.toString()))
    }

    if (isConnected != input?.isConnected) {
        diff.add(EnvironmentDelta("network.is_connected", isConnected.toString(), input?.isConnected.toString()))
    }

    if (isConnectedOrConnecting != input?.isConnectedOrConnecting) {
        diff.add(EnvironmentDelta("network.is_connected_or_connecting", isConnectedOrConnecting.toString(), input?.isConnectedOrConnecting.toString()))
    }

    if (isFailover != input?.isFailover) {
        diff.add(EnvironmentDelta("network.is_failover", isFailover.toString(), input?.isFailover.toString()))
    }

    if (isRoaming != input?.isRoaming) {
        diff.add(EnvironmentDelta("network.is_roaming", isRoaming.toString(), input?.isRoaming.toString()))
    }

    return diff.toList()
}

/**
 * Compares average and peak receive and transmit rates. For example, rxAvgBps 1200 against 900
 * gives a cross_traffic.rx_avg_bps delta holding "1200" and "900".
 */
fun CrossTraffic.diff(input: CrossTraffic?): List<EnvironmentDelta> {
    val diff = mutableListOf<EnvironmentDelta>()
    // check rxAvgBps
    if (rxAvgBps != input?.rxAvgBps) {
        diff.add(EnvironmentDelta("cross_traffic.rx_avg_bps", rxAvgBps.toString(), input?.rxAvgBps.toString()))
    }
    // check txAvgBps
    if (txAvgBps != input?.txAvgBps) {
        diff.add(EnvironmentDelta("cross_traffic.tx_avg_bps", txAvgBps.toString(), input?.txAvgBps.toString()))
    }
    // check rxPeakBps
    if (rxPeakBps != input?.rxPeakBps) {
        diff.add(EnvironmentDelta("cross_traffic.rx_peak_bps", rxPeakBps.toString(), input?.rxPeakBps.toString()))
    }
    // check txPeakBps
    if (txPeakBps != input?.txPeakBps) {
        diff.add(EnvironmentDelta("cross_traffic.tx_peak_bps", txPeakBps.toString(), input?.txPeakBps.toString()))
    }

    return diff.toList()
}
