/*
 * Declares the full network view used for reporting. It has blocking getters for connection flags,
 * Wi-Fi details such as SSID, RSSI, link speed, frequency and supplicant state, DHCP values such
 * as DNS, gateway, netmask and lease, and cellular tower, strength and info. It also returns
 * aggregated Network, Wifi and Dhcp objects. Cellular lookups take nrConnected, so callers settle
 * NR status before asking. Subtype, subtype name and cellular technology each have a blocking form
 * and a suspend fetcher, and IInternalNetworkState adds suspend network and telephony fetches.
 */
package com.calvevik.android.model.state

import com.calvevik.android.model.metric.environment.Dhcp
import com.calvevik.android.model.metric.environment.Network
import com.calvevik.android.model.metric.environment.Telephony
import com.calvevik.android.model.metric.environment.Wifi

interface INetworkState {

    val netWorkConnectionType: Int

    fun getNetworkId(): Int?

    val networkState: String?
    val networkType: String?
    fun getIsAvailable(): Boolean?
    fun getIsFailOver(): Boolean?
    fun getIsRoaming(): Boolean?
    fun getIsMobileDataEnabled(): Boolean?
    fun getIsConnected(): Boolean?
    fun getIsConnectedOrConnecting(): Boolean?
    fun getSubType(): Int?
    fun getSubTypeName(): String?
    fun getIsAirplaneModeEnabled(): Boolean?
    fun getIsWifiEnabled(): Boolean?
    fun getWifiFrequency(): Int?
    fun getCellTowerIdentifier(nrConnected: Boolean): String?
    fun getServerAddress(): String?
    fun getIpAddress(): String?
    fun getSsid(): String?
    fun getHiddenSsid(): Boolean?
    fun getDns1(): String?
    fun getDns2(): String?
    fun getGateway(): String?
    fun getNetMask(): String?
    fun getLeaseDuration(): Int?
    fun getRssi(): Int?
    fun getLinkSpeed(): Int?
    fun getSupplicantState(): String?
    fun isConnected(): Boolean
    fun isConnectedWifi(): Boolean
    val connectionType: String?
    fun isConnectedMobile(): Boolean
    fun isConnectedEthernet(): Boolean
    fun getCellularNetworkStrength(nrConnected: Boolean): Int?
    fun hasSimCard(): Boolean

    /**
     * Marked deprecated because reading it blocks; IInternalNetworkState.fetchTelephonyInformation
     * suspends instead and returns the same Telephony? type.
     */
    @Deprecated("This method should not be used since it is blocking")
    val telephonyInformation: Telephony?
    suspend fun fetchSubType(): Int?
    suspend fun fetchSubTypeName(): String?

    val typeName: String?
    val type: String?
    val networkInformation: Network
    val wifiInformation: Wifi
    val dhcpInformation: Dhcp
    val cellularTechnology: String?
    suspend fun fetchCellularTechnology(): String?
    fun getCellularNetworkInfo(nrConnected: Boolean): CellularNetworkInfo?
}
