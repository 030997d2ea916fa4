/*
 * Collects a point-in-time picture of the device's cellular and Wi-Fi state into a
 * NetworkDataModel and publishes it through RxJava subjects. getNetworkInfoSnapshot is the central
 * path: where permissions allow, it reads telephony, connectivity, DNS, APN and Wi-Fi data
 * directly, and otherwise falls back to values cached in fields. startListeners repeats that
 * snapshot once a second on a coroutine and enables publishing to networkDataObservable.
 * startNetworkDataSourceCallbacks registers cellular and Wi-Fi network callbacks, a service-state
 * listener and a scan-results receiver, which fill those cached fields and feed their own
 * subjects; stopNetworkDataSourceCallbacks undoes this and clears the cache, so the fallbacks only
 * hold values while callbacks run.
 */
package com.bralatro.datacollectorlib.dataSources

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.SystemClock
import android.provider.Telephony
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoWcdma
import android.telephony.PhoneStateListener
import android.telephony.ServiceState
import android.telephony.TelephonyManager

import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat

import com.bralatro.datacollectorlib.BralatroLogger
import com.bralatro.datacollectorlib.BralatroTools
import com.bralatro.datacollectorlib.NetworkStateRepository
import com.bralatro.datacollectorlib.model.NetworkDataModel
import com.bralatro.datacollectorlib.model.WifiScan
import com.bralatro.datacollectorlib.telephony.BralatroTelephonyManager

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.net.InetAddress

import kotlin.text.Regex
import kotlin.text.RegexOption

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The lint permission warning is silenced for the whole class, so permissions are handled at
 * runtime through ContextCompat.checkSelfPermission checks and catch blocks rather than at compile
 * time.
 */
@SuppressLint("MissingPermission")
class NetworkDataSource(context: Context) {

    /**
     * The non-null assertion makes construction throw if getInstance returns null, so every later
     * use of this field can assume an instance.
     */
    private val telephonyManager = BralatroTelephonyManager.getInstance(context)!!
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val mContext = context
    private var myPhoneStateListener: PhoneStateListener? = null
    /**
     * The service state, duplex mode and NR state strings are written only by the phone state
     * listener and read by getNetworkInfoSnapshot as fallbacks; they are null until the listener
     * fires and after stopNetworkDataSourceCallbacks.
     */
    private var mServiceState: String? = null
    private var mDuplexMode: String? = null
    private var mNrState: String? = null

    /**
     * The index equals the TelephonyManager network type constant, so getNetworkTypeString can
     * look up a label directly, e.g. 13 gives "LTE" and 20 gives "NR"; any value outside 0..20
     * falls outside the array.
     */
    private val networkTypes = arrayOf(
            "Unknown",     // 0 NETWORK_TYPE_UNKNOWN
            "GPRS",        // 1 NETWORK_TYPE_GPRS
            "EDGE",        // 2 NETWORK_TYPE_EDGE
            "UMTS",        // 3 NETWORK_TYPE_UMTS
            "CDMA",        // 4 NETWORK_TYPE_CDMA
            "EVDO rev. 0",    // 5 NETWORK_TYPE_EVDO_0
            "EVDO rev. A",    // 6 NETWORK_TYPE_EVDO_A
            "1xRTT",        // 7 NETWORK_TYPE_1xRTT
            "HSDPA",        // 8 NETWORK_TYPE_HSDPA
            "HSUPA",        // 9 NETWORK_TYPE_HSUPA
            "HSPA",            // 10 NETWORK_TYPE_HSPA
            "iDen",            // 11 NETWORK_TYPE_IDEN
            "EVDO rev. B",    // 12 NETWORK_TYPE_EVDO_B
            "LTE",            // 13 NETWORK_TYPE_LTE
            "eHRPD",        // 14 NETWORK_TYPE_EHRPD
            "HSPAP",        //  15 NETWORK_TYPE_HSPAP
            "GSM",            // 16 NETWORK_TYPE_GSM
            "TD_SCDMA",        // 17 NETWORK_TYPE_TD_SCDMA
            "IWLAN",        // 18 NETWORK_TYPE_IWLAN
            "LTE_CA",        // 19 NETWORK_TYPE_LTE_CA
            "NR"            // 20 NETWORK_TYPE_NR
    )

    /**
     * BehaviorSubjects replay their latest value to new subscribers, while the PublishSubject for
     * scan results only reaches subscribers present when the receiver fires.
     */
    val networkDataObservable = BehaviorSubject.create<NetworkDataModel>()
    val serviceObservable = BehaviorSubject.create<String>()
    val wifiScanSuccessObservable = PublishSubject.create<Boolean>()

    //API>24
    private var networkCallbackCellular: ConnectivityManager.NetworkCallback? = null
    private var networkCallbackWifi: ConnectivityManager.NetworkCallback? = null
    /**
     * Tri-state connection flags kept by the network callbacks: null means no callback has
     * reported since the last start or stop, and readers compare with == true, so null counts as
     * not connected.
     */
    private var mobileConnected: Boolean? = null
    private var wifiConnected: Boolean? = null
    var cellularDataConnectedObservable = PublishSubject.create<Boolean>()
    var wifiDataConnectedObservable = PublishSubject.create<Boolean>()

    /**
     * Guards startNetworkDataSourceCallbacks so a second call does not register the callbacks and
     * receiver again; stopNetworkDataSourceCallbacks resets it.
     */
    var areCallbacksRunning = false

    /**
     * When false, snapshots are still built and returned but not pushed to networkDataObservable;
     * startListeners and stopListeners toggle it together with the polling job.
     */
    private var isListeningActive = false
    private var job: Job? = null

    /**
     * Turns the scan-results broadcast into a true/false event on wifiScanSuccessObservable so
     * callers can decide whether fresh scan results exist before asking for several hotspots.
     */
    private val wifiScanReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // From API 23 the broadcast carries whether the results were actually
                    // refreshed; a missing extra defaults to false and is reported as a stale
                    // scan.
                    val success = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)
                    if (success) {
                        wifiScanSuccessObservable.onNext(true)
                        BralatroLogger.getInstance().log(javaClass.simpleName, "W-Fi scan update received")
                    } else {
                        wifiScanSuccessObservable.onNext(false)
                        BralatroLogger.getInstance().log(javaClass.simpleName, "W-Fi scan update received but it's not up-to-date")
                    }
                } else {
                    // Before API 23 there is no freshness flag, so every broadcast counts as a
                    // successful scan.
                    wifiScanSuccessObservable.onNext(true)
                    BralatroLogger.getInstance().log(javaClass.simpleName, "W-Fi scan update received")
                }
            } catch (e: Exception) {
                BralatroTools.logError(javaClass.name, "wifiScanReceiver: $e")
            }
        }
    }

    /**
     * numberOfWifiHotspots controls the Wi-Fi part: 0 or less skips it, 1 records only the
     * connected network from WifiInfo, and larger values also read the scan results list. The
     * method never throws; any failure is logged and the partly filled snapshot is returned.
     */
    fun getNetworkInfoSnapshot(numberOfWifiHotspots: Int = 10) : NetworkDataModel {
        val snapshot = NetworkDataModel()

        try {
            val bralatroTelephonyManager = BralatroTelephonyManager.getInstance(mContext)
            val connectedWifiScan = WifiScan()

            snapshot.isRoaming = telephonyManager.isNetworkRoaming
            snapshot.isWifiCallingActive = BralatroTools.isWifiCallingActive(bralatroTelephonyManager)

            // The client app's target SDK matters because on Android 12 and above the stricter
            // call-state rule applies only to apps targeting 31 or higher.
            val targetSdkOfClient = mContext.applicationContext.applicationInfo.targetSdkVersion
            val hasPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE)
            // Example: on Android 12 with target 31 and READ_PHONE_STATE denied, call state is
            // read only with carrier privileges; with target 30, or with the permission granted,
            // the else branch reads it directly.
            if (hasPermission != PackageManager.PERMISSION_GRANTED &&
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && targetSdkOfClient >= 31)
            ) {
                // Without READ_PHONE_STATE on Android 12 and above, the call state is only read with carrier privileges
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && telephonyManager.hasCarrierPrivileges()) {
                    snapshot.callState = BralatroTools.getCallStateString(telephonyManager.callState)
                }
            } else {
                snapshot.callState = BralatroTools.getCallStateString(telephonyManager.callState)
            }

            // Service state and duplex mode are read directly only when both READ_PHONE_STATE and
            // ACCESS_FINE_LOCATION are granted; otherwise they stay null here and are taken from
            // the listener's cache below.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            ) {
                val serviceState: Int? = BralatroTelephonyManager.getInstance(mContext).serviceState?.state
                snapshot.serviceState = serviceState?.let {
                    BralatroTools.getServiceStateString(it)
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val duplexMode: Int? = BralatroTelephonyManager.getInstance(mContext).serviceState?.duplexMode
                    // getDuplexModeString never returns null, so on API 28+ with both permissions
                    // the duplex fallback below is not used, even when the service state itself
                    // was null (the string is then "unknown").
                    snapshot.duplexMode = getDuplexModeString(duplexMode)
                }
            }

            // If there is no permissions, or the serviceState above is null, then use the values from the listener
            if (snapshot.serviceState == null) {
                snapshot.serviceState = mServiceState
            }
            if (snapshot.duplexMode == null) {
                snapshot.duplexMode = mDuplexMode
            }
            // NR state has no direct read here; it comes only from the listener cache, so it is
            // null unless startNetworkDataSourceCallbacks is running on API 28+.
            snapshot.nrState = mNrState

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                snapshot.mobileEnabled = telephonyManager.isDataEnabled
            } else {
                // Below API 26 the enabled flag is written into the snapshot by reflection; if
                // that fails, mobileEnabled keeps its default.
                isMobileDataEnabled(mContext, snapshot)
            }

            // Without network-state or Wi-Fi-state permission the snapshot is returned early with
            // only telephony data, and the publish step at the end is skipped for it.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
                return snapshot
            } else if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
                return snapshot
            } else{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // Only the active (default) network is inspected, so at most one of the
                    // cellular and Wi-Fi checks below can pass for a given snapshot.
                    val network = connectivityManager.activeNetwork
                    val capabilities = connectivityManager.getNetworkCapabilities(network)

                    if (capabilities!=null) {
                        // A transport counts as connected only if it has internet, is validated,
                        // not suspended and in the foreground; e.g. a cellular network that is
                        // still validating reports mobileConnected = false.
                        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
                            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)&&
                            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED) &&
                            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_FOREGROUND)
                        ) {
                            snapshot.mobileConnected = true
                            // Link bandwidth values are in kbps as estimated by the platform; they
                            // are only stored when the connection test passed.
                            snapshot.mobileLinkDownstreamBandwidthKbps = capabilities.linkDownstreamBandwidthKbps
                            snapshot.mobileLinkUpstreamBandwidthKbps = capabilities.linkUpstreamBandwidthKbps
                        } else {
                            snapshot.mobileConnected = false
                        }

                        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)&&
                            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED) &&
                            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_FOREGROUND)
                        ) {
                            snapshot.wifiConnected = true
                            connectedWifiScan.wifiLinkDownstreamBandwidthKbps = capabilities.linkDownstreamBandwidthKbps
                            connectedWifiScan.wifiLinkUpstreamBandwidthKbps = capabilities.linkUpstreamBandwidthKbps
                        } else {
                            snapshot.wifiConnected = false
                        }

                        snapshot.isVpnEnabled = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)

                    } else {
                        // With no capabilities for the active network, the connection flags fall
                        // back to the callback-tracked fields, where null becomes false.
                        snapshot.mobileConnected = mobileConnected == true
                        snapshot.wifiConnected = wifiConnected == true
                        snapshot.isVpnEnabled = false
                    }
                } else {
                    try {
                        // Below API 28 the per-type NetworkInfo query is used; if it throws, the
                        // flag starts at false and on API 23+ is set true only when the active
                        // network is validated Wi-Fi with internet.
                        snapshot.wifiConnected = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.isConnected == true
                    } catch (e: Exception) {
                        snapshot.wifiConnected = false
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            val network = connectivityManager.activeNetwork
                            val capabilities = connectivityManager.getNetworkCapabilities(network)

                            if (capabilities!=null) {
                                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                                ) {
                                    snapshot.wifiConnected = true
                                }
                            }
                        }
                    }

                    try {
                        // Same fallback scheme for cellular: an exception leaves false unless the
                        // active network is a validated cellular network with internet.
                        snapshot.mobileConnected = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)?.isConnected == true
                    } catch (e: Exception) {
                        snapshot.mobileConnected = false
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            val network = connectivityManager.activeNetwork
                            val capabilities = connectivityManager.getNetworkCapabilities(network)

                            if (capabilities!=null) {
                                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
                                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                                ) {
                                    snapshot.mobileConnected = true
                                }
                            }
                        }
                    }
                }

                // DNS, APN, hotspot and Wi-Fi enabled state are gathered after the connection
                // checks and are independent of their outcome.
                getDnsAddress(snapshot)

                val apn = getMobileApn(mContext)
                snapshot.mobileApn = apn

                snapshot.wifiApEnabled = isWifiApEnabled(mContext)

                (mContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?)?.let { wifi ->
                    snapshot.wifiEnabled = wifi.isWifiEnabled
                }

                // The initializer reads the callback-maintained field, not
                // snapshot.mobileConnected, because the local name is not yet in scope there; the
                // network type is queried only when that field is true, otherwise 0 ("Unknown") is
                // stored.
                val mobileConnected = mobileConnected == true
                val mobileTechnologyInt = if (mobileConnected) getNetworkType(telephonyManager, mContext) else 0
                snapshot.mobileTechnologyInt = mobileTechnologyInt
                snapshot.mobileTechnology = getNetworkTypeString(mobileTechnologyInt)

                // Example: mobileConnected false and wifiConnected true gives networkConnected
                // true; both null or false gives false.
                snapshot.networkConnected = (snapshot.mobileConnected == true) || (snapshot.wifiConnected == true)

                // Wi-Fi hotspot details need fine location, since the platform hides SSID, BSSID
                // and scan results without it.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Add wifi details if available
                    if (numberOfWifiHotspots > 0) {
                        (mContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).let { wifiManager ->
                            var mWifiScanList: List<ScanResult>? = null
                            // With exactly one hotspot requested, the scan list stays null, so
                            // recordWiFiNetworks can only add the connected network.
                            val connectionInfo = if (numberOfWifiHotspots == 1) {
                                // if we only need connected WiFi, then we just have to get the WifiInfo object from the WifiManager
                                BralatroLogger.getInstance().log(javaClass.simpleName, "Only getting the information about the connected Wi-Fi due to Wi-Fi scan throttling or unsuccessful/timed out Wi-Fi scan")
                                wifiManager.connectionInfo
                            } else {
                                // We need multiple WiFis, so the most recent scan results are used
                                val tmpScanResultsList = wifiManager.scanResults
                                if (tmpScanResultsList.isNotEmpty()) {
                                    // comparing the most recent result timestamp to current time to see the age of the list
                                    val diff = (SystemClock.elapsedRealtime() * 1000 - (tmpScanResultsList.get(0).timestamp)) / 1000

                                    // Only the entry at index 0 is aged; the log is informational
                                    // and does not filter the list.
                                    BralatroLogger.getInstance().log(javaClass.simpleName, "getting Wi-Fi scans: scan #0, age: $diff ms (${diff / 1000}s) (${diff / 60000}min)")
                                }

                                // The full scan list is passed on; trimming to
                                // numberOfWifiHotspots happens in recordWiFiNetworks.
                                mWifiScanList = tmpScanResultsList
                                wifiManager.connectionInfo
                            }

                            recordWiFiNetworks(connectionInfo, mWifiScanList, snapshot, connectedWifiScan, numberOfWifiHotspots)
                        }
                    }
                }
            }

            // Publishing is gated here so direct callers can take snapshots without emitting to
            // subscribers.
            if (isListeningActive) {
                networkDataObservable.onNext(snapshot)
            }
        } catch (e: Throwable) {
            BralatroLogger.getInstance().logException(javaClass.simpleName, e)
        }

        return snapshot
    }


    /**
     * Polls a snapshot every second on GlobalScope; the loop checks isActive each round, and the
     * empty catch keeps a failing snapshot from ending the loop.
     */
    fun startListeners() {
        isListeningActive = true
        job = GlobalScope.launch {
            while (isActive) {
                try {
                    getNetworkInfoSnapshot()
                } catch (e: Throwable) { }
                delay(1000)
            }
        }
    }

    /**
     * Cancelling the job interrupts the pending delay, so the loop ends without another snapshot;
     * clearing the flag first stops any in-flight snapshot from publishing.
     */
    fun stopListeners() {
        isListeningActive = false
        job?.cancel()
    }

    /**
     * Resolves the current radio technology as a TelephonyManager constant, preferring the
     * telephony API and otherwise deriving it from cell data; any exception yields
     * NETWORK_TYPE_UNKNOWN.
     */
    @RequiresPermission(allOf = [Manifest.permission.READ_PHONE_STATE])
    fun getNetworkType(tm: BralatroTelephonyManager, context: Context): Int {
        try {
            // && binds tighter than ||, so the direct path runs when READ_PHONE_STATE is granted,
            // or when the API is below 29 and tm.isCorrectSimCollected is true.
            if ((ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) ==
                            PackageManager.PERMISSION_GRANTED) || (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) && tm.isCorrectSimCollected) {
                var networkType = tm.networkType
                // An IWLAN type is replaced by the voice network type read through reflection;
                // Integer.MAX_VALUE from that call is treated as invalid and becomes
                // NETWORK_TYPE_UNKNOWN.
                if (networkType == TelephonyManager.NETWORK_TYPE_IWLAN) {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) ==
                            PackageManager.PERMISSION_GRANTED
                    ) {
                        // Attempt to use reflection to get the voice network type
                        val voiceNetworkType = BralatroTools.callMethodThroughReflection(tm, "getVoiceNetworkType", 0, 100)
                        if (voiceNetworkType != Integer.MAX_VALUE) {
                            networkType = voiceNetworkType
                        } else {
                            // Invalid type
                            networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN
                        }
                    }
                }
                return networkType
            } else {
                // Without the permission, a serving cell snapshot from NetworkStateRepository is
                // mapped by its technology string, e.g. "lte" to NETWORK_TYPE_LTE and "gsm" to
                // NETWORK_TYPE_EDGE; an unrecognised string returns UNKNOWN without trying
                // allCellInfo.
                val servingCellSnapshot = NetworkStateRepository.getInstance(context).getServingCellSnapshot()
                if (servingCellSnapshot != null) {
                    return when (servingCellSnapshot.technology) {
                        "lte" -> TelephonyManager.NETWORK_TYPE_LTE
                        "nr" -> TelephonyManager.NETWORK_TYPE_NR
                        "gsm" -> TelephonyManager.NETWORK_TYPE_EDGE
                        "umts" -> TelephonyManager.NETWORK_TYPE_UMTS
                        else -> TelephonyManager.NETWORK_TYPE_UNKNOWN
                    }
                }

                // If no serving cell snapshot was available - try to get the type from allCellInfo
                val allCellInfo = tm.allCellInfo
                if (allCellInfo == null || allCellInfo.isEmpty()) {
                    return TelephonyManager.NETWORK_TYPE_UNKNOWN
                }
                // The first registered cell of a recognised kind decides the type; registered
                // cells of other kinds are skipped, and if none match the result is UNKNOWN.
                for (cellInfo in allCellInfo) {
                    if (cellInfo.isRegistered) {
                        if (cellInfo is CellInfoLte) {
                            return TelephonyManager.NETWORK_TYPE_LTE
                        } else if (cellInfo is CellInfoWcdma) {
                            return TelephonyManager.NETWORK_TYPE_UMTS
                        } else if (cellInfo is CellInfoGsm) {
                            return TelephonyManager.NETWORK_TYPE_EDGE
                        } else if (cellInfo is CellInfoNr) {
                            return TelephonyManager.NETWORK_TYPE_NR
                        }
                    }
                }
                return TelephonyManager.NETWORK_TYPE_UNKNOWN
            }
        } catch (e: Exception) {
        }
        return TelephonyManager.NETWORK_TYPE_UNKNOWN
    }

    /**
     * Example: 13 returns "LTE"; 21 or -1 hits the bounds exception and returns "Unknown".
     */
    private fun getNetworkTypeString(networkType: Int): String {
        try {
            return networkTypes[networkType]
        } catch (e: ArrayIndexOutOfBoundsException) {
        }
        return "Unknown"
    }

    /**
     * Builds networkDataModel.wifiScans from the connected network's WifiInfo and the scan list,
     * capping the total at numberOfWifiHotspots with the connected network always placed last.
     * Nothing is written when wi is null or when there are neither scans nor a Wi-Fi connection;
     * exceptions are swallowed and leave wifiScans as it was.
     */
    private fun recordWiFiNetworks(wi: WifiInfo?, wifiScan: List<ScanResult>?, networkDataModel: NetworkDataModel, connectedWifiScan: WifiScan, numberOfWifiHotspots: Int) {
        try {
            wi?.let { wi -> // connected WiFi's info
                if (wifiScan.isNullOrEmpty().not() || (networkDataModel.wifiConnected == true) ) {
                    if (networkDataModel.wifiConnected == true) { // if connected

                        // A link speed of -1 is not stored
                        if (Build.VERSION.SDK_INT >= 29) {
                            //values reported by the API are in Mbps
                            if (wi.txLinkSpeedMbps != -1) {
                                // These fields stay unset when the platform reports -1 for an
                                // unknown speed.
                                connectedWifiScan.wifiTxLinkSpeed = (wi.txLinkSpeedMbps)
                            }
                            if (wi.rxLinkSpeedMbps != -1) {
                                connectedWifiScan.wifiRxLinkSpeed = (wi.rxLinkSpeedMbps)
                            }
                        }
                        if (wi.linkSpeed != -1 ) {
                            connectedWifiScan.wifiLinkSpeed = wi.linkSpeed
                        }


                        // Remove double quotes
                        var ssid = wi.ssid
                        // The platform placeholder for a hidden SSID is replaced so it is not
                        // confused with a real network name.
                        if (ssid == "<unknown ssid>") {
                            ssid = "unknown ssid"
                        }

                        if (ssid.startsWith("\"")) {
                            if (ssid.endsWith("\"")) {
                                // Example: "\"Home\"" becomes "Home"; an SSID with a quote at only
                                // one end is kept as it is.
                                ssid = ssid.substring(1, ssid.length - 1)
                            }
                        }

                        connectedWifiScan.ssid = ssid
                        connectedWifiScan.bssid = wi.bssid
                        connectedWifiScan.signal = wi.rssi
                        connectedWifiScan.isConnected = true
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // This frequency comes from WifiInfo; the scan entry supplies it below
                            // only if it is still null.
                            connectedWifiScan.frequency = wi.frequency
                        }
                    }

                    // if it contains one of the wifiScans below, then the below condition should not trigger
                    // e.g. wifi scans: {x1, x2, c}, and we want 1 hotspot, c will be added but if the loop ends
                    // at x1 then we will double-add the connected WiFi later on.
                    // e.g. wifi scans: {c, x2, x3}, we want 1 hotspot. We find connected in first iteration
                    // this will ensure that we stop immediately after

                    var wifiNetworksList = arrayListOf<WifiScan>()
                    // Example with 3 requested and scans {x1, x2, c, x4}, c connected: x1 and x2
                    // reach count 1 and 2 and are added, c raises count to 3 and the loop breaks,
                    // then c is appended, giving 3 entries.
                    wifiScan?.apply {
                        var count = 0
                        var foundConnected = false
                        for (wifiNetwork in wifiScan) {
                            // The connected network is matched by BSSID only and only when
                            // wifiConnected is true; the match enriches connectedWifiScan instead
                            // of creating a new entry.
                            if (networkDataModel.wifiConnected == true && wifiNetwork.BSSID != null && wifiNetwork.BSSID == wi.bssid) {
                                foundConnected = true
                                if (connectedWifiScan.frequency == null) {
                                    connectedWifiScan.frequency = wifiNetwork.frequency
                                }
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    connectedWifiScan.operatorFriendlyName = wifiNetwork.operatorFriendlyName
                                }
                                // the scan entry of the connected WiFi supplies its capabilities and security
                                connectedWifiScan.capabilities = wifiNetwork.capabilities

                                // Checks run in order, so a string holding both WPA and RSN tags,
                                // e.g. "[WPA2-PSK-CCMP][RSN-PSK-CCMP][ESS]", is classed "wpa";
                                // only exactly "[ess]" after lowercasing is "open".
                                wifiNetwork.capabilities?.apply{
                                    if(this.lowercase().contains("wpa")){
                                        connectedWifiScan.security = "wpa"
                                    }else if(this.lowercase().contains("wep")){
                                        connectedWifiScan.security = "wep"
                                    }else if(this.lowercase().contains("rsn")){
                                        connectedWifiScan.security = "rsn"
                                    }else if(this.lowercase() == "[ess]"){
                                        connectedWifiScan.security = "open"
                                    }else{
                                        connectedWifiScan.security = "other"
                                    }
                                }

                                // The connected network takes one slot in the count, even though
                                // it is appended only after the loop.
                                count++
                            } else {
                                val otherScannedNetworkInfo = WifiScan()
                                otherScannedNetworkInfo.ssid = BralatroTools.removeDoubleQuotes(wifiNetwork.SSID)
                                otherScannedNetworkInfo.bssid = wifiNetwork.BSSID
                                otherScannedNetworkInfo.signal = wifiNetwork.level
                                otherScannedNetworkInfo.frequency = wifiNetwork.frequency
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    otherScannedNetworkInfo.operatorFriendlyName = wifiNetwork.operatorFriendlyName
                                }
                                otherScannedNetworkInfo.capabilities = wifiNetwork.capabilities

                                wifiNetwork.capabilities?.apply{
                                    if(this.lowercase().contains("wpa")){
                                        otherScannedNetworkInfo.security = "wpa"
                                    }else if(this.lowercase().contains("wep")){
                                        otherScannedNetworkInfo.security = "wep"
                                    }else if(this.lowercase().contains("rsn")){
                                        otherScannedNetworkInfo.security = "rsn"
                                    }else if(this.lowercase() == "[ess]"){
                                        otherScannedNetworkInfo.security = "open"
                                    }else{
                                        otherScannedNetworkInfo.security = "other"
                                    }
                                }
                                otherScannedNetworkInfo.isConnected = false

                                ++count
                                // While connected and not yet matched, an entry is added only if
                                // count is below the limit, which keeps a slot free; e.g. with 3
                                // requested and c absent from the scans, x1 and x2 are added, x3
                                // is not, and c is appended as the third.
                                if (networkDataModel.wifiConnected == true && !foundConnected) {
                                    if (count < numberOfWifiHotspots) {
                                        // we have not found the connected by now, so we keep one slot free for it
                                        // as the connected one is added after the loop
                                        wifiNetworksList.add(otherScannedNetworkInfo)
                                    }
                                } else {
                                    // When not connected, or after the connected one was counted,
                                    // up to numberOfWifiHotspots others are added; later entries
                                    // only increase count.
                                    if (count <= numberOfWifiHotspots) {
                                        // the connected one has already been counted, or there is none
                                        wifiNetworksList.add(otherScannedNetworkInfo)
                                    }
                                }
                            }
                            // The loop stops early only once the connected network has been
                            // matched; otherwise it runs through the whole list without adding
                            // more.
                            if (count >= numberOfWifiHotspots && foundConnected) {
                                break
                            }
                        }
                    }

                    if (networkDataModel.wifiConnected == true) {
                        // Appended last so its position does not depend on where it appeared in
                        // the scan list.
                        wifiNetworksList.add(connectedWifiScan)
                    }

                    // An empty result leaves any existing wifiScans value untouched instead of
                    // setting an empty list.
                    if (wifiNetworksList.isNotEmpty()) {
                        networkDataModel.wifiScans = wifiNetworksList
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Registers the sources that fill the cached fields read by getNetworkInfoSnapshot; the flag
     * is set before registration, so a failure part way through still counts as running until stop
     * is called.
     */
    fun startNetworkDataSourceCallbacks() {
        if (!areCallbacksRunning) {
            areCallbacksRunning = true

            try {
                // Network callbacks are registered only on API 24+ with ACCESS_NETWORK_STATE;
                // otherwise mobileConnected and wifiConnected stay null and read as false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (ContextCompat.checkSelfPermission(
                            mContext,
                            Manifest.permission.ACCESS_NETWORK_STATE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        networkCallbackCellular = object : ConnectivityManager.NetworkCallback() {
                            override fun onAvailable(network: Network) {
                                // The field is set before emitting, so a snapshot taken by a
                                // subscriber reacting to the event already sees the new state.
                                mobileConnected = true

                                try {
                                    cellularDataConnectedObservable.onNext(true)
                                } catch (e: Exception) {
                                    BralatroTools.logError(javaClass.name, "networkCallbackCellular onAvailable $e")
                                }
                            }

                            // onLost fires per network, so losing one of two cellular networks
                            // still sets the flag false although another may remain.
                            override fun onLost(network: Network) {
                                mobileConnected = false

                                try {
                                    cellularDataConnectedObservable.onNext(false)
                                } catch (e: Exception) {
                                    BralatroTools.logError(javaClass.name, "networkCallbackCellular onLost $e")
                                }
                            }

                            override fun onUnavailable() {
                                super.onUnavailable()
                                mobileConnected = false

                                try {
                                    cellularDataConnectedObservable.onNext(false)
                                } catch (e: Exception) {
                                    BralatroTools.logError(javaClass.name, "networkCallbackCellular onUnavailable $e")
                                }
                            }
                        }

                        networkCallbackWifi = object : ConnectivityManager.NetworkCallback() {
                            override fun onAvailable(network: Network) {
                                wifiConnected = true

                                try {
                                    wifiDataConnectedObservable.onNext(true)
                                } catch (e: Exception) {
                                    BralatroTools.logError(javaClass.name, "networkCallbackWifi onAvailable $e")
                                }
                            }

                            override fun onLost(network: Network) {
                                wifiConnected = false

                                try {
                                    wifiDataConnectedObservable.onNext(false)
                                } catch (e: Exception) {
                                    BralatroTools.logError(javaClass.name, "networkCallbackWifi onLost $e")
                                }
                            }

                            override fun onUnavailable() {
                                super.onUnavailable()
                                wifiConnected = false

                                try {
                                    wifiDataConnectedObservable.onNext(false)
                                } catch (e: Exception) {
                                    BralatroTools.logError(javaClass.name, "networkCallbackWifi onUnavailable $e")
                                }
                            }
                        }


                        // Each request filters by a single transport, so the cellular callback
                        // sees only cellular networks and the Wi-Fi callback only Wi-Fi networks.
                        val connectivityManager =
                            mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        networkCallbackCellular?.apply {
                            connectivityManager.registerNetworkCallback(
                                NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build(), networkCallbackCellular!!
                            )
                        }
                        networkCallbackWifi?.apply {
                            connectivityManager.registerNetworkCallback(
                                NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build(), networkCallbackWifi!!
                            )
                        }
                    }
                }
            } catch (e: Exception) {
            }

            try {
                // The listener caches service state, duplex mode and NR state as strings for
                // getNetworkInfoSnapshot and emits the service state string on serviceObservable.
                myPhoneStateListener = object : PhoneStateListener() {
                    override fun onServiceStateChanged(serviceState: ServiceState?) {
                        super.onServiceStateChanged(serviceState)
                        serviceState?.let {
                            val serviceStateSnapshot: Int = it.state
                            mServiceState = BralatroTools.getServiceStateString(serviceStateSnapshot)

                            mServiceState?.let {
                                serviceObservable.onNext(it)
                            }
                        }

                        // Duplex mode and NR state exist only from API 28; for a null
                        // serviceState, duplex mode keeps its previous value while NR state is set
                        // to null.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            if (serviceState != null) {
                                val duplexMode: Int = serviceState.duplexMode
                                mDuplexMode = getDuplexModeString(duplexMode)
                            }
                            mNrState = getNrState(serviceState)
                        }
                    }
                }

                val telephonyManager = BralatroTelephonyManager.getInstance(mContext)
                // Registering for LISTEN_SERVICE_STATE makes the platform deliver the current
                // service state soon after, so the cache fills without waiting for a change.
                telephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_SERVICE_STATE)

                val filter = IntentFilter()
                filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
                // The receiver is registered in the same try block after the listener, so an
                // exception from listen also skips the scan receiver registration.
                mContext.registerReceiver(wifiScanReceiver, filter)

            } catch (e: Exception) {
                BralatroTools.logError(javaClass.simpleName, "startNetworkDataSourceCallbacks $e")
            }
        }
    }

    /**
     * Unregisters everything started above, each in its own try so one failure does not skip the
     * rest, then clears the cached values so later snapshots do not report stale listener or
     * callback data.
     */
    fun stopNetworkDataSourceCallbacks() {

        try {
            if (myPhoneStateListener != null) {
                val telephonyManager = BralatroTelephonyManager.getInstance(mContext)
                telephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_NONE)
            }

            // Unregistering a receiver that was never registered throws; the catch absorbs this
            // when stop is called without a successful start.
            mContext.unregisterReceiver(wifiScanReceiver)

        } catch (e: Exception) {
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                val networkCallbackCellular = this.networkCallbackCellular
                if (networkCallbackCellular != null) {
                    connectivityManager.unregisterNetworkCallback(networkCallbackCellular)
                }
            } catch (e: Exception) {}

            try {
                val networkCallbackWifi = this.networkCallbackWifi
                if (networkCallbackWifi != null) {
                    connectivityManager.unregisterNetworkCallback(networkCallbackWifi)
                }
            } catch (e: Exception) {}
        }

        // Resetting the flag allows a later startNetworkDataSourceCallbacks call to register
        // everything again.
        areCallbacksRunning = false

        mServiceState = null
        mDuplexMode = null
        mNrState = null
        mobileConnected = null
        wifiConnected = null
    }

    /**
     * Below API 26 the enabled flag is obtained by reflectively invoking the getMobileDataEnabled
     * method declared on the ConnectivityManager's runtime class; any failure leaves mobileEnabled
     * unchanged.
     */
    private fun isMobileDataEnabled(context: Context, networkDataModel: NetworkDataModel) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            val internalCm = Class.forName(cm.javaClass.name)
            val mobileDataEnabledMethod = internalCm.getDeclaredMethod("getMobileDataEnabled")
            mobileDataEnabledMethod?.let {
                it.isAccessible = true
                networkDataModel.mobileEnabled = it.invoke(cm) as Boolean
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Reads the preferred APN name from the telephony carriers provider; access errors are
     * swallowed, the cursor is always closed, and an empty or missing value returns null.
     */
    private fun getMobileApn(context: Context): String? {
        var result: String? = null

        var cursor: Cursor? = null
        try {
            cursor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                context.contentResolver.query(Telephony.Carriers.CONTENT_URI.let { Uri.withAppendedPath(it, "preferapn") },
                    arrayOf("apn"),
                    null,
                    null,
                    null)
            } else {
                context.contentResolver.query(Uri.parse("content://telephony/carriers/preferapn"),
                    arrayOf("apn"),
                    "current=1",
                    null,
                    null)
            }

            // Only the first row's first column, the "apn" projection, is used.
            if (cursor != null && cursor.moveToFirst()) {
                result = cursor.getString(0)
            }
        } catch (e: Exception) {
        } finally {
            cursor?.close()
        }

        return if (!result.isNullOrEmpty()) result else null
    }

    /**
     * Invokes isWifiApEnabled through reflection on the WifiManager; a missing method, access
     * failure or any other exception reports false.
     */
    private fun isWifiApEnabled(c: Context): Boolean {
        try {
            val wm = c.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val m = wm.javaClass.getMethod("isWifiApEnabled")
            return m.invoke(wm) as Boolean
        } catch (e: Exception) {
            return false
        }
    }


    /**
     * Only FDD and TDD are named; null and every other mode, e.g. DUPLEX_MODE_UNKNOWN, map to
     * "unknown".
     */
    private fun getDuplexModeString(mode: Int?) : String {
        return if (mode != null && mode == ServiceState.DUPLEX_MODE_FDD) {
            "fdd"
        } else if (mode != null && mode == ServiceState.DUPLEX_MODE_TDD) {
            "tdd"
        } else {
            "unknown"
        }
    }

    /*
     * Reads the NR state from the service state as CONNECTED, AVAILABLE or UNAVAILABLE
     */
    private fun getNrState(serviceState: ServiceState?) : String? {
        try {
            serviceState?.let {
                // On API 31+ the service state's toString() is parsed; below that, a method named
                // getNetworkRegistrationInfo is looked up reflectively and its result's string is
                // parsed instead.
                val serviceStateString: String? = if (Build.VERSION.SDK_INT > 30) {
                    val serviceStateToString = it.toString()
                    serviceStateToString
                } else {
                    // Use reflection on API < 31 to get nrState, if available...
                    val serviceStateClass = Class.forName(it.javaClass.name)
                    val localMethodsList = serviceStateClass.declaredMethods
                    var s: String? = null
                    localMethodsList?.let { methods ->
                        for (method in methods) {
                            if (method?.name != null && method.name == "getNetworkRegistrationInfo") {
                                method.isAccessible = true //need to set the method as accessible
                                // The return inside the inline let exits getNrState with the first
                                // non-null result; if no such method exists or it returns null, s
                                // stays null and the method ends with null.
                                s = method.invoke(it, 2, 1)?.toString()
                                s?.let {
                                    return extractNrState(it)
                                }
                            }
                        }
                    }
                    s
                }
                serviceStateString?.let { string ->
                    return extractNrState(string)
                }
            }
        } catch (e: Exception) {
            // Unsupported on lower API - do nothing - keep null value
        }
        return null
    }

    /**
     * Maps service state text to CONNECTED, AVAILABLE or UNAVAILABLE, or null when no pattern
     * matches; the first matching pattern wins, so the check order decides conflicts.
     */
    private fun extractNrState(serviceStateString: String): String? {
        if (Build.VERSION.SDK_INT > 30) {
            val isDcNrRestrictedPattern = Regex("isDcNrRestricted = true", RegexOption.IGNORE_CASE)
            val isNrAvailablePattern = Regex("isNrAvailable = true", RegexOption.IGNORE_CASE)
            // A restricted dual connectivity flag wins over availability, e.g. text with both
            // "isDcNrRestricted = true" and "isNrAvailable = true" gives "UNAVAILABLE".
            isDcNrRestrictedPattern.find(serviceStateString)?.value?.let {
                return "UNAVAILABLE"
            }
            isNrAvailablePattern.find(serviceStateString)?.value?.let {
                return "AVAILABLE"
            }
        } else {
            // Matching ignores case; "nrState=RESTRICTED" does not match inside
            // "nrState=NOT_RESTRICTED" because the text after the equals sign differs, so the two
            // patterns cannot both match the same field.
            val nrStateNonePattern = Regex("nrState=NONE", RegexOption.IGNORE_CASE)
            val nrStateConnectedPattern = Regex("nrState=CONNECTED", RegexOption.IGNORE_CASE)
            val nrStateRestrictedPattern = Regex("nrState=RESTRICTED", RegexOption.IGNORE_CASE)
            val nrStateNotRestrictedPattern = Regex("nrState=NOT_RESTRICTED", RegexOption.IGNORE_CASE)
            nrStateNonePattern.find(serviceStateString)?.value?.let {
                return "UNAVAILABLE"
            }
            nrStateConnectedPattern.find(serviceStateString)?.value?.let {
                return "CONNECTED"
            }
            nrStateRestrictedPattern.find(serviceStateString)?.value?.let {
                return "UNAVAILABLE"
            }
            nrStateNotRestrictedPattern.find(serviceStateString)?.value?.let {
                return "AVAILABLE"
            }
        }
        return null
    }

    /**
     * Fills primaryDns and secondaryDns from the active network, stopping after two addresses;
     * failures leave both fields as they were.
     */
    private fun getDnsAddress(networkDataModel: NetworkDataModel) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val linkProperties: LinkProperties? = connectivityManager.getLinkProperties(connectivityManager.activeNetwork)
                linkProperties?.let {
                    var i = 0
                    for (dnsAddress: InetAddress in linkProperties.dnsServers) {
                        // Example: servers [a, b, c] set primary to a and secondary to b, then c
                        // triggers the early return; a single server leaves secondaryDns unset.
                        when (i) {
                            0 -> {
                                networkDataModel.primaryDns = dnsAddress.hostAddress
                            }
                            1 -> {
                                networkDataModel.secondaryDns = dnsAddress.hostAddress
                            }
                            else -> return
                        }
                        i++
                    }
                }
            } else {
                // Below API 23 the DNS servers are read through reflection from the system
                // properties net.dns1 and net.dns2, with the parameter array reused for the second
                // call.
                val systemPropertyClass = Class.forName("android.os.SystemProperties")
                val method = systemPropertyClass.getMethod("get", *arrayOf<Class<*>>(
                        String::class.java))
                val paramObject = arrayOf<Any>("net.dns1")
                val dns1 = method.invoke(null, *paramObject) as String
                paramObject[0] = "net.dns2"
                val dns2 = method.invoke(null, *paramObject) as String
                // An empty property is not stored, so an unset second server leaves secondaryDns
                // untouched.
                if (dns1.isNotEmpty()) {
                    networkDataModel.primaryDns = dns1
                }
                if (dns2.isNotEmpty()) {
                    networkDataModel.secondaryDns = dns2
                }
            }
        } catch (e: Exception) {
        }
    }
}
