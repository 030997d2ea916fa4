/*
 * Holds one snapshot of mobile, Wi-Fi, DNS, telephony and connectivity readings, plus a list of
 * Wi-Fi scan results; every property is mutable and defaults to null, except mobileTechnologyInt,
 * which defaults to 0, so an instance can be filled field by field.
 */
package com.bralatro.datacollectorlib.model

import java.util.ArrayList

/**
 * Because this is a data class, equals and hashCode cover all of these var properties, so changing
 * one after storing the instance in a hash-based collection changes its hash.
 */
data class NetworkDataModel(
    var mobileTechnology: String? = null,
    var mobileTechnologyInt: Int = 0,
    var mobileEnabled: Boolean? = null,
    var mobileApn: String? = null,
    var mobileConnected: Boolean? = null,
    var mobileLinkUpstreamBandwidthKbps: Int? = null,
    var mobileLinkDownstreamBandwidthKbps: Int? = null,
    var wifiEnabled: Boolean? = null,
    var wifiConnected: Boolean? = null,
    var wifiApEnabled: Boolean? = null,
    var primaryDns: String? = null,
    var secondaryDns: String? = null,
    var callState: String? = null,
    var serviceState: String? = null,
    var isWifiCallingActive: Boolean? = null,
    var isRoaming: Boolean? = null,
    var isVpnEnabled: Boolean? = null,
    var duplexMode: String? = null,
    var nrState: String? = null,
    var wifiScans: ArrayList<WifiScan>? = null,
    var networkConnected: Boolean? = null
)
