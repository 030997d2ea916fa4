/*
 * Collects a device's connectivity, Wi-Fi, DHCP and cellular details and packs them into Dhcp,
 * Network, Telephony and Wifi snapshots. Connectivity questions go to connectivityStatus, SIM,
 * operator and NR (5G) questions go to telephonyStatus, and Wi-Fi and DHCP fields come from a
 * WifiManager. Snapshot properties call the per-field getters on every read, so each read queries
 * the system again and nothing is cached. The suspend fetch functions put NR values in place of
 * the subtype, subtype name and technology when telephonyStatus reports an NR connection, while
 * the matching non-suspend getters return the raw active-network values.
 */
package com.calvevik.android.model.state.impl

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.calvevik.android.extensions.toIpString
import com.calvevik.android.model.metric.environment.Dhcp
import com.calvevik.android.model.metric.environment.Network
import com.calvevik.android.model.metric.environment.Telephony
import com.calvevik.android.model.metric.environment.Wifi
import com.calvevik.android.model.state.ICellNetworkInfo
import com.calvevik.android.model.state.IConnectivityStatus
import com.calvevik.android.model.state.IInternalNetworkState
import com.calvevik.android.model.state.ITelephonyStatus
import java.util.Locale
import kotlinx.coroutines.runBlocking

/**
 * Each constructor dependency answers one area of network state; this class only combines their
 * answers and adds the Wi-Fi, DHCP and airplane-mode reads it makes itself.
 */
class NetworkState(
    val context: Context,
    val connectivityStatus: IConnectivityStatus,
    val telephonyStatus: ITelephonyStatus,
    val cellNetworkInfo: ICellNetworkInfo,
    val cellularNetworkStrength: ICellularNetworkStrength,
    val cellTowerIdentify: ICellTowerIdentifier,
    val currentCellStatus: ICurrentCellStatus
) : IInternalNetworkState {

    /**
     * Fetched from the application context so the manager is not tied to a shorter-lived context;
     * because the field is nullable and mutable, every Wi-Fi and DHCP getter reaches it through ?.
     * and yields null when it is null.
     */
    var wifiManager: WifiManager? =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    override fun isConnected(): Boolean = connectivityStatus.isConnected()

    override fun isConnectedMobile(): Boolean = connectivityStatus.isConnectedMobile()

    override fun isConnectedEthernet(): Boolean = connectivityStatus.isConnectedEthernet()

    override fun isConnectedWifi(): Boolean = connectivityStatus.isConnectedWifi()

    override fun getCellularNetworkStrength(nrConnected: Boolean) =
        cellularNetworkStrength.getStrength(nrConnected)

    override val netWorkConnectionType: Int get() = connectivityStatus.netWorkConnectionType

    @Deprecated("This field will be removed in a later release")
    override val type: String get() {
        // Only TYPE_WIFI maps to "wifi"; ethernet, any other type and a null active network all
        // report "mobile".
        return when (connectivityStatus.activeNetwork?.type) {
            ConnectivityManager.TYPE_WIFI -> "wifi"
            else -> "mobile"
        }
    }

    override val typeName: String get() {
        // Unlike type, this spells Wi-Fi as "wi-fi" and returns an empty string for any other
        // value, so ethernet gives "".
        return when (netWorkConnectionType) {
            ConnectivityManager.TYPE_MOBILE -> "mobile"
            ConnectivityManager.TYPE_WIFI -> "wi-fi"
            else -> ""
        }
    }

    override fun getSubTypeName(): String? = connectivityStatus.activeNetwork?.subtypeName

    override fun getSubType(): Int? = connectivityStatus.activeNetwork?.subtype

    override val dhcpInformation: Dhcp get() {

        // Each argument reads wifiManager.dhcpInfo again, so the seven fields come from seven
        // separate reads.
        return Dhcp(
            dns1 = getDns1(),
            dns2 = getDns2(),
            gateway = getGateway(),
            ipAddress = getIpAddress(),
            leaseDuration = getLeaseDuration(),
            netmask = getNetMask(),
            serverAddress = getServerAddress()
        )
    }

    override fun getCellularNetworkInfo(nrConnected: Boolean) =
        cellNetworkInfo.getInfo(nrConnected)

    override val cellularTechnology: String? get() = connectivityStatus.getCellularTechnology(telephonyStatus)

    /**
     * Without a SIM the answer is false without asking connectivityStatus; with a SIM the
     * delegate's result, which may be null, is passed through.
     */
    override fun getIsMobileDataEnabled(): Boolean? = when {
        hasSimCard() -> connectivityStatus.getIsMobileDataEnabled()
        else -> false
    }



    override val networkInformation: Network get() {

        // subtype and subtypeName here are the raw active-network values; only
        // fetchNetworkInformation applies the NR override.
        return Network(
            state = networkState,
            subtype = getSubType(),
            subtypeName = getSubTypeName(),
            type = type,
            isAvailable = getIsAvailable(),
            isConnected = getIsConnected(),
            isConnectedOrConnecting = getIsConnectedOrConnecting(),
            isFailover = getIsFailOver(),
            isRoaming = getIsRoaming()
        )
    }

    /**
     * runBlocking blocks the calling thread until the suspend NR checks finish; isNrConnected is
     * called once inside fetchCellularTechnology and again on the next lines.
     */
    override val telephonyInformation: Telephony get() = runBlocking {

        val technology = fetchCellularTechnology()
        val nrConnected = telephonyStatus.isNrConnected()
        Telephony(
            connectionType = connectionType,
            cellularTechnology = technology,
            simCountryCode = getSimCountryCode(),
            simNetworkCode = getSimNetworkCode(),
            simOperatorName = getSimOperatorName(),
            cellularCountryCode = getCellularCountryCode(),
            cellularNetworkCode = getCellularNetworkCode(),
            cellularOperatorName = getCellularOperatorName(),
            cellularNetworkInfo = getCellularNetworkInfo(nrConnected)
        )
    }

    /**
     * A missing setting falls back to 0, so airplane mode counts as off; any non-zero stored value
     * counts as on.
     */
    override fun getIsAirplaneModeEnabled() =
        Settings.System.getInt(
            context.applicationContext.contentResolver,
            Settings.Global.AIRPLANE_MODE_ON,
            0
        ) != 0

    override fun getIsWifiEnabled() = wifiManager?.isWifiEnabled

    override fun getRssi(): Int? = wifiManager?.connectionInfo?.rssi

    /**
     * The frequency is read only on API 21 or later; older devices get null.
     */
    override fun getWifiFrequency(): Int? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        wifiManager?.connectionInfo?.frequency
    } else {
        null
    }

    override fun getLinkSpeed(): Int? = wifiManager?.connectionInfo?.linkSpeed

    /**
     * A missing manager or connection info gives an empty SSID instead of null.
     */
    override fun getSsid(): String {
        val wifiSSID = wifiManager?.connectionInfo?.ssid ?: ""

        // Strips the surrounding double quotes that WifiInfo puts around a name it can decode, so
        // "\"Home\"" becomes "Home"; an unquoted value is returned unchanged.
        if (wifiSSID.startsWith("\"") && wifiSSID.endsWith("\"")) {
            return wifiSSID.substring(1, wifiSSID.length - 1)
        }

        return wifiSSID
    }

    /**
     * The enum constant name is lowercased, so SupplicantState.COMPLETED becomes "completed".
     */
    override fun getSupplicantState(): String? =
        wifiManager?.connectionInfo?.supplicantState?.name?.lowercase(Locale.getDefault())

    override fun getNetworkId(): Int? = wifiManager?.connectionInfo?.networkId

    override fun getHiddenSsid(): Boolean? =
        wifiManager?.connectionInfo?.hiddenSSID

    override fun getIsAvailable(): Boolean? =
        connectivityStatus.activeNetwork?.isAvailable

    override fun getIsConnected(): Boolean? =
        connectivityStatus.activeNetwork?.isConnected

    override fun getIsFailOver(): Boolean? =
        connectivityStatus.activeNetwork?.isFailover

    override fun getIsRoaming(): Boolean? = connectivityStatus.getIsRoaming()

    /**
     * NetworkInfo.State names are lowercased the same way, for example CONNECTED becomes
     * "connected"; no active network gives null.
     */
    override val networkState: String? get() =
        connectivityStatus.activeNetwork?.state?.name?.lowercase(Locale.getDefault())

    /**
     * The DHCP getters convert the integer addresses with toIpString; leaseDuration stays a raw
     * Int.
     */
    override fun getIpAddress(): String? = wifiManager?.dhcpInfo?.ipAddress?.toIpString()

    override fun getGateway(): String? = wifiManager?.dhcpInfo?.gateway?.toIpString()

    override fun getNetMask(): String? = wifiManager?.dhcpInfo?.netmask?.toIpString()

    override fun getDns1(): String? = wifiManager?.dhcpInfo?.dns1?.toIpString()

    override fun getDns2(): String? = wifiManager?.dhcpInfo?.dns2?.toIpString()

    override fun getServerAddress(): String? = wifiManager?.dhcpInfo?.serverAddress?.toIpString()

    override fun getLeaseDuration(): Int? = wifiManager?.dhcpInfo?.leaseDuration


    /**
     * A null active network makes the key null, and that lookup returns null, as does any subtype
     * the map does not contain; for example NETWORK_TYPE_LTE gives "LTE".
     */
    override val networkType: String? get() = networkTypeHumanMap[
            connectivityStatus.activeNetwork?.subtype
    ]

    private fun getSimOperatorName() = telephonyStatus.simOperatorName

    private fun getSimCountryCode() = telephonyStatus.simCountryCode

    private fun getSimNetworkCode() = telephonyStatus.simNetworkCode

    override fun getCellTowerIdentifier(nrConnected: Boolean): String? =
        cellTowerIdentify.getIdentifier(nrConnected)


    private fun getCellularOperatorName() = telephonyStatus.cellularOperatorName

    private fun getCellularCountryCode() = telephonyStatus.cellularCountryCode
    private fun getCellularNetworkCode() = telephonyStatus.cellularNetworkCode


    /**
     * Each Wifi field reads wifiManager.connectionInfo on its own, so the values may come from
     * different moments.
     */
    override val wifiInformation: Wifi get() {
        return Wifi(
            frequency = getWifiFrequency(),
            hiddenSsid = getHiddenSsid(),
            linkSpeed = getLinkSpeed(),
            networkId = getNetworkId(),
            rssi = getRssi(),
            ssid = getSsid(),
            supplicantState = getSupplicantState()
        )
    }

    override val connectionType get() = connectivityStatus.connectionType

    override suspend fun fetchCellularTechnology(): String? =
        when (telephonyStatus.isNrConnected()) {
            true -> "5g"
            else -> cellularTechnology
        }

    override suspend fun fetchNetworkInformation(): Network {
        // The same as networkInformation except for subtype and subtypeName, which go through the
        // NR-aware suspend fetches.
        return Network(
            state = networkState,
            subtype = fetchSubType(),
            subtypeName = fetchSubTypeName(),
            type = type,
            isAvailable = getIsAvailable(),
            isConnected = getIsConnected(),
            isConnectedOrConnecting = getIsConnectedOrConnecting(),
            isFailover = getIsFailOver(),
            isRoaming = getIsRoaming()
        )
    }

    override suspend fun fetchSubType(): Int? =
        when (telephonyStatus.isNrConnected()) {
            // On NR this constant replaces whatever subtype the active network reports.
            true -> 20 // ServiceState.RIL_RADIO_TECHNOLOGY_NR
            else -> getSubType()
        }

    override suspend fun fetchSubTypeName(): String? =
        when (val nrConnected = telephonyStatus.isNrConnected()) {
            true -> {
                // Only the first callback can produce "NR", when its cell is registered; the other
                // two callbacks and a null result all fall back to "NRNSA".
                currentCellStatus.currentCellInfo(nrConnected, {
                    when (it.isRegistered) {
                        true -> "NR"
                        else -> "NRNSA"
                    }
                }, {
                    "NRNSA"
                }, {_,_,_ ->
                    "NRNSA"
                }) ?: "NRNSA"
            }
            else -> getSubTypeName()
        }


    /**
     * Unlike telephonyInformation, which is built here, this hands the whole job to
     * telephonyStatus and gives it connectivityStatus to use.
     */
    override suspend fun fetchTelephonyInformation(): Telephony? =
        telephonyStatus.fetchTelephonyInformation(connectivityStatus)


    override fun getIsConnectedOrConnecting(): Boolean? =
        connectivityStatus.activeNetwork?.isConnectedOrConnecting

    override fun hasSimCard(): Boolean = telephonyStatus.hasSimCard()



    companion object {
        // Turns TelephonyManager network-type constants into display names; networkType is the
        // only reader in this class.
        val networkTypeHumanMap: Map<Int, String> = mapOf(
            TelephonyManager.NETWORK_TYPE_1xRTT to "1xRTT",
            TelephonyManager.NETWORK_TYPE_CDMA to "CDMA",
            TelephonyManager.NETWORK_TYPE_EDGE to "EDGE",
            TelephonyManager.NETWORK_TYPE_GPRS to "GPRS",
            TelephonyManager.NETWORK_TYPE_GSM to "GSM",
            TelephonyManager.NETWORK_TYPE_IDEN to "IDEN",
            TelephonyManager.NETWORK_TYPE_EHRPD to "EHRPD",
            TelephonyManager.NETWORK_TYPE_EVDO_0 to "EVDO-0",
            TelephonyManager.NETWORK_TYPE_EVDO_A to "EVDO-A",
            TelephonyManager.NETWORK_TYPE_EVDO_B to "EVDO-B",
            TelephonyManager.NETWORK_TYPE_HSDPA to "HSDPA",
            TelephonyManager.NETWORK_TYPE_HSPA to "HSPA",
            TelephonyManager.NETWORK_TYPE_HSPAP to "HSPAP",
            TelephonyManager.NETWORK_TYPE_HSUPA to "HSUPA",
            TelephonyManager.NETWORK_TYPE_IWLAN to "IWLAN",
            TelephonyManager.NETWORK_TYPE_TD_SCDMA to "TD-SCDMA",
            TelephonyManager.NETWORK_TYPE_UMTS to "UMTS",
            TelephonyManager.NETWORK_TYPE_LTE to "LTE",
            TelephonyManager.NETWORK_TYPE_NR to "NR",
            TelephonyManager.NETWORK_TYPE_UNKNOWN to "UNKNOWN"
        )
    }

}
