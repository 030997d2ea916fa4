/*
 * Two builders read NetworkStateRepository snapshots. getDataCollection fills a heartbeat
 * DataCollection with device, identity, permission, network, cell, location and battery values,
 * and getJsonServiceObject builds a small JSON sample during tests. The private helpers split the
 * heartbeat by source, and mobileDataState is the one rule both builders share. Most values are
 * written only when their snapshot and field are non-null, so an absent key means no value was
 * available.
 */
package com.bralatro.mcc.api.workers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.bralatro.datacollectorlib.NetworkStateRepository
import com.bralatro.datacollectorlib.model.CellDataModel
import com.bralatro.datacollectorlib.model.LocationModel
import com.bralatro.datacollectorlib.model.NetworkDataModel
import com.bralatro.datacollectorlib.model.WifiScan
import com.bralatro.mcc.api.MccServiceSettings
import com.bralatro.mcc.api.tools.BralatroTools
import com.bralatro.mcc.api.types.DataCollection
import com.bralatro.mcc.api.types.PermissionsList
import com.bralatro.timesyncapi.BralatroTime
import org.json.JSONObject
import java.util.Locale
import java.util.TimeZone

/**
 * Builds the content of a heartbeat from the repository's current snapshots, under the keys that
 * DataCollection.toAvroEvent and toJsonString read. The Wi-Fi list comes from a fresh scan only
 * when the scan succeeded; otherwise only the connected hotspot is read.
 */
fun getDataCollection(
    repository: NetworkStateRepository,
    context: Context,
    wifiScanSuccessful: Boolean
): DataCollection {
    val dc = DataCollection()
    val now = BralatroTime.currentTimeMillis()
    // getOffset is taken at the current instant, so daylight saving is included: a zone at UTC+1
    // with summer time active stores 7200000 ms.
    dc.putInt("time_stamp_zone", TimeZone.getDefault().getOffset(now))
    dc.putString("app_platform", "android")
    dc.putString("app_version", BralatroTools.getHostingAppVersionName(context))
    dc.putString("os_version", Build.VERSION.RELEASE)
    dc.putString("build_model", Build.MODEL)
    dc.putString("build_manufacturer", Build.MANUFACTURER)
    dc.putString("device_language", Locale.getDefault().language)
    dc.putString("device_locale", Locale.getDefault().toString())
    // These four identity values are each written only when non-null, so a missing permission
    // leaves the key out rather than storing null.
    MccServiceSettings.getMsisdn(context)?.let { dc.putString("msisdn", it) }
    BralatroTools.getImei(context)?.let { dc.putString("device_id", it) }
    BralatroTools.getImsi(context)?.let { dc.putString("subscriber_id", it) }
    BralatroTools.getSimSerialNumber(context)?.let { dc.putString("sim_serial_number", it) }

    val permissions = PermissionsList()
    if (BralatroTools.isSufficientLocPermGranted(context)) permissions.add("location")
    // Uses ContextCompat through granted, not BralatroTools.checkSelfPermission, for the telephony
    // check.
    if (granted(context, Manifest.permission.READ_PHONE_STATE)) permissions.add("telephony")
    dc.putObject("event_permissions", permissions)

    repository.getTelephonyStateSnapshot()?.let { t ->
        t.networkOperatorName?.let { dc.putString("network_operator_name", it) }
        // One slot gives false, two or more give true.
        t.simSlotCount?.let { dc.putBoolean("is_dual_sim", it > 1) }
    }
    // The number requested from getNetworkSnapshot depends only on whether the Wi-Fi scan
    // succeeded.
    repository.getNetworkSnapshot(if (wifiScanSuccessful) 10 else 1)?.let { putNetwork(dc, it) }
    repository.getServingCellSnapshot()?.let { putServingCell(dc, it) }
    // The neighbours are copied into a new ArrayList before being stored.
    repository.getNeighbouringCellsSnapshot()?.let { dc.putObject("cell_neighbours", ArrayList(it)) }
    putLocation(dc, "gps", repository.locationSnapshot)
    putLocation(dc, "network", repository.networkLocationSnapshot)
    repository.getBatterySnapshot()?.let { b ->
        b.level?.let { dc.putInt("battery_level", it) }
        b.isScreenOn?.let { dc.putBoolean("screen_on", it) }
        // State and plug source combine: charging on USB stores charging_usb and full on AC stores
        // full_ac. Any other plug source adds no suffix, and not_charging is stored as
        // discharging. Any other state writes nothing.
        when (b.state) {
            "full", "charging" -> dc.putString(
                "json_battery_status",
                b.state + when (b.plugged) { "ac_power" -> "_ac"; "usb" -> "_usb"; else -> "" }
            )
            "discharging", "not_charging" -> dc.putString("json_battery_status", "discharging")
        }
    }
    return dc
}

/**
 * One sample point of a running test: the serving cell and the network states, under the keys
 * that the test results read back (technology, signal, cid, lac, mcc, mnc and the states).
 */
fun getJsonServiceObject(context: Context): JSONObject {
    val json = JSONObject()
    // Unlike getDataCollection, this fetches the repository itself through getInstance.
    val repository = NetworkStateRepository.getInstance(context)
    repository.getServingCellSnapshot()?.let { cell ->
        json.put("technology", cell.technology)
        json.put("signal", cell.dbm)
        json.put("cid", cell.cid)
        // Falls back to tac when lac is null, so a cell reporting only a tac still fills the lac
        // key.
        json.put("lac", cell.lac ?: cell.tac)
        json.put("mcc", cell.mcc)
        json.put("mnc", cell.mnc)
    }
    repository.getNetworkSnapshot(0)?.let { network ->
        json.put("service_state", network.serviceState)
        json.put("call_state", network.callState)
        // The same three-state rule as the heartbeat's json_mobile_data_state.
        json.put("mobile_data_state", mobileDataState(network))
    }
    repository.locationSnapshot?.let { location ->
        json.put("lat", location.latitude)
        json.put("lon", location.longitude)
        json.put("accuracy", location.accuracy)
    }
    return json
}

private fun granted(context: Context, permission: String) =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

private fun mobileDataState(n: NetworkDataModel): String = when {
    // Order matters: a disabled flag wins, so mobileEnabled false with mobileConnected true gives
    // disabled; an unknown enabled flag with no connection gives disconnected.
    n.mobileEnabled == false -> "disabled"
    n.mobileConnected == true -> "connected"
    else -> "disconnected"
}

private fun putNetwork(dc: DataCollection, n: NetworkDataModel) {
    n.mobileTechnology?.let { dc.putString("network_type", it) }
    // Written whenever a network snapshot exists, unlike the optional fields around it.
    dc.putString("json_mobile_data_state", mobileDataState(n))
    n.mobileApn?.let { dc.putString("mobile_data_apn", it) }
    n.mobileLinkUpstreamBandwidthKbps?.let { dc.putInt("mobile_data_up_bw_kbps", it) }
    n.mobileLinkDownstreamBandwidthKbps?.let { dc.putInt("mobile_data_down_bw_kbps", it) }
    n.primaryDns?.let { dc.putString("primary_dns", it) }
    n.secondaryDns?.let { dc.putString("secondary_dns", it) }
    n.callState?.let { dc.putString("call_state", it) }
    n.serviceState?.let { dc.putString("service_state", it) }
    n.duplexMode?.let { dc.putString("duplex_mode", it) }
    n.nrState?.let { dc.putString("nr_state", it) }
    n.isRoaming?.let { dc.putBoolean("is_roaming", it) }
    n.isVpnEnabled?.let { dc.putBoolean("is_vpn_enabled", it) }
    n.isWifiCallingActive?.let { dc.putBoolean("is_wifi_calling_active", it) }
    dc.putString(
        "json_wifi_state", when {
            n.wifiEnabled == false -> "disabled"
            n.wifiConnected == true -> "connected"
            else -> "disconnected"
        }
    )
    // Without a scan list the function returns here, so neither the hotspot list nor the Wi-Fi
    // link fields are written.
    val scans = n.wifiScans ?: return
    dc.putObject("json_wifi_hotspots", ArrayList<WifiScan>(scans))
    // Only the first scan marked connected supplies the Wi-Fi link speeds and bandwidths.
    scans.firstOrNull { it.isConnected }?.let { c ->
        c.wifiLinkUpstreamBandwidthKbps?.let { dc.putInt("wifi_up_bw_kbps", it) }
        c.wifiLinkDownstreamBandwidthKbps?.let { dc.putInt("wifi_down_bw_kbps", it) }
        c.wifiTxLinkSpeed?.let { dc.putInt("wifi_tx_mbps", it) }
        c.wifiRxLinkSpeed?.let { dc.putInt("wifi_rx_mbps", it) }
    }
}

private fun putServingCell(dc: DataCollection, c: CellDataModel) {
    c.technology?.let { dc.putString("cell_location_type", it) }
    // Keys named gsm receive the values of whatever technology the serving cell reports.
    c.channel?.let { dc.putInt("cell_location_gsm_arfcn", it) }
    c.dbm?.let { dc.putInt("signal_strength", it) }
    c.ecno?.let { dc.putInt("signal_gsm_ecno", it) }
    c.rssnr?.let { dc.putInt("signal_lte_rssnr", it) }
    c.timingAdvance?.let { dc.putInt("signal_timing_advance", it) }
    c.rsrq?.let { dc.putInt("signal_lte_rsrq", it) }
    c.rxQual?.let { dc.putInt("signal_gsm_bit_error_rate", it) }
    c.cqi?.let { dc.putInt("signal_lte_cqi", it) }
    c.psc?.let { dc.putInt("cell_location_gsm_psc", it) }
    c.rnc?.let { dc.putInt("cell_location_gsm_rnc", it) }
    c.tac?.let { dc.putInt("cell_location_gsm_tac", it) }
    c.bsic?.let { dc.putInt("cell_location_gsm_bsic", it) }
    // cid is the only cell field stored with putLong.
    c.cid?.let { dc.putLong("cell_location_gsm_cid", it) }
    c.pci?.let { dc.putInt("cell_location_gsm_pci", it) }
    c.lac?.let { dc.putInt("cell_location_gsm_lac", it) }
    c.mcc?.let { dc.putInt("cell_location_gsm_mcc", it) }
    c.mnc?.let { dc.putInt("cell_location_gsm_mnc", it) }
    c.bandwidth?.let { dc.putInt("cell_identity_bandwidth", it) }
}

/** prefix is "gps" or "network"; only a fix with a position is stored. */
private fun putLocation(dc: DataCollection, prefix: String, l: LocationModel?) {
    if (l == null) return
    (if (prefix == "gps") l.gpsEnabled else l.networkEnabled)?.let {
        dc.putBoolean(if (prefix == "gps") "gps_hardware_enabled" else "network_location_enabled", it)
    }
    // Both coordinates are needed; if either is null, nothing else of this fix is stored.
    val lat = l.latitude ?: return
    val lon = l.longitude ?: return
    dc.putDouble("${prefix}_location_lat", lat)
    dc.putDouble("${prefix}_location_lon", lon)
    l.time?.let { dc.putLong("${prefix}_location_fix_time", it) }
    // Accuracy, like bearing and speed below, is widened to double for putDouble.
    l.accuracy?.let { dc.putDouble("${prefix}_location_accuracy", it.toDouble()) }
    // Altitude, bearing and speed are kept only for the gps prefix.
    if (prefix == "gps") {
        l.altitude?.let { dc.putDouble("gps_location_alt", it) }
        l.bearing?.let { dc.putDouble("gps_location_bearing", it.toDouble()) }
        l.speed?.let { dc.putDouble("gps_location_speed", it.toDouble()) }
    }
}
