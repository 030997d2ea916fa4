/*
 * Holds one scanned Wi-Fi network's fields and serializes a subset of them to a JSONObject through
 * toJson.
 */
package com.bralatro.datacollectorlib.model

import org.json.JSONException
import org.json.JSONObject

data class WifiScan(

    var bssid: String? = null,

    var ssid: String? = null,

    var frequency: Int? = null,

    var signal: Int? = null,

    var security: String? = null,

    var capabilities: String? = null,

    var isConnected: Boolean = false,

    var wifiLinkSpeed: Int? = null,

    var wifiLinkUpstreamBandwidthKbps: Int? = null,

    var wifiLinkDownstreamBandwidthKbps: Int? = null,

    var wifiRxLinkSpeed: Int? = null,

    var wifiTxLinkSpeed: Int? = null,

    var operatorFriendlyName: CharSequence? = null,
) {

    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val json = JSONObject()

        // Putting a null value removes the key, so unset fields are left out of the output instead
        // of being written as null.
        json.put("signal", signal)
        json.put("frequency_band", frequency)
        json.put("bssid", bssid)
        json.put("ssid", ssid)
        json.put("security", security)
        // isConnected is non-null, so is_connected is always present.
        json.put("is_connected", isConnected)
        return json
    }

}
