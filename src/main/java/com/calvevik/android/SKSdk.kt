/*
 * SKSdk builds its Android state and network helpers, wires them into a NetworkState, cache
 * storage and metric client, and then starts background work as soon as it is constructed. The
 * init block registers the device when the store has no record of a finished installation, then
 * pokes the radio and submits leftover cached results, each on a GlobalScope coroutine on the IO
 * dispatcher. When the cache manager flushes an item, it calls back into this class, which passes
 * the item on to the caller's context if that context implements Listener.
 */
package com.calvevik.android

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import com.calvevik.android.model.cache.IResultCacheManager
import com.calvevik.android.model.cache.IResultCacheStorage
import com.calvevik.android.model.cache.impl.ResultCacheManager
import com.calvevik.android.model.cache.impl.ResultCacheStorage
import com.calvevik.android.model.dto.Result
import com.calvevik.android.model.dto.request.RegisterDeviceRequest
import com.calvevik.android.model.dto.response.RegisterDeviceResponse
import com.calvevik.android.model.interactor.impl.RegisterDeviceInteractor
import com.calvevik.android.model.interactor.impl.SubmitMetricsInteractor
import com.calvevik.android.model.metric.TestResults
import com.calvevik.android.model.state.ICellNetworkInfo
import com.calvevik.android.model.state.IConnectivityStatus
import com.calvevik.android.model.state.IDeviceState
import com.calvevik.android.model.state.IInternalNetworkState
import com.calvevik.android.model.state.ILocalStore
import com.calvevik.android.model.state.INetworkState
import com.calvevik.android.model.state.IPermissionProvider
import com.calvevik.android.model.state.ITelephonyStatus
import com.calvevik.android.model.state.impl.DeviceState
import com.calvevik.android.model.state.impl.ICellTowerIdentifier
import com.calvevik.android.model.state.impl.ICellularNetworkStrength
import com.calvevik.android.model.state.impl.ICurrentCellStatus
import com.calvevik.android.model.state.impl.LocalStore
import com.calvevik.android.model.state.impl.NetworkState
import com.calvevik.android.network.IRadioTrigger
import com.calvevik.android.network.client.MetricApiClient
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SKSdk @JvmOverloads constructor (
    context: Context,
    val panelId: Int,
    val anonymise: Boolean = false,
    val source: String? = null
) : IResultCacheManager.Listener {

    /**
     * Only this property holds the application context. In the initializers and the init block
     * below, `context` still means the constructor parameter, so they use the context exactly as
     * it was passed in.
     */
    val context: Context = context.applicationContext
    var version: Int = 1

    interface Listener {
        fun onCacheItemFlushed(testResults: TestResults)
    }
    /**
     * This stays null unless the context given to the constructor implements Listener.
     */
    private var listener: Listener?

    companion object {
        val tag: String = SKSdk::class.java.simpleName
        const val CACHE_FILE_NAME = "sk-result-cache-file.ser"
    }

    /**
     * If getSystemService returns null, this non-null cast throws and construction fails.
     */
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    private val connectivityStatus = IConnectivityStatus.newInstance(connectivityManager)
    private val permissionProvider = IPermissionProvider.newInstance(context)

    /**
     * The cell status built here is shared by the cell info, strength, tower identifier and
     * NetworkState below. Property initializers run from top to bottom, so it must be declared
     * before all of them.
     */
    private val currentCellStatus = ICurrentCellStatus.newInstance(telephonyManager, permissionProvider)

    private val cellNetworkInfo = ICellNetworkInfo.newInstance(currentCellStatus)

    private val telephonyStatus = ITelephonyStatus.newInstance(telephonyManager, cellNetworkInfo)

    val store: ILocalStore = LocalStore(context)

    val deviceState: IDeviceState = DeviceState(context)

    private val cellularNetworkStrength = ICellularNetworkStrength.newInstance(currentCellStatus)
    private val cellTowerIdentifier = ICellTowerIdentifier.newInstance(currentCellStatus)
    internal val internalNetworkState: IInternalNetworkState = NetworkState(
        context,
        connectivityStatus,
        telephonyStatus,
        cellNetworkInfo,
        cellularNetworkStrength,
        cellTowerIdentifier,
        currentCellStatus
    )

    /**
     * This exposes the same object under the narrower public INetworkState type.
     */
    val networkState: INetworkState = internalNetworkState

    internal val cacheStorage: IResultCacheStorage = ResultCacheStorage(context)

    internal val metricsInteractor = SubmitMetricsInteractor(MetricApiClient())

    internal val radioTrigger = IRadioTrigger.newInstance(connectivityStatus)

    internal val cacheManager: ResultCacheManager

    /**
     * The init block runs after every property initializer above it. cacheManager is assigned
     * before flushCache because that coroutine reads it.
     */
    init {
        listener = context as? Listener
        // Installation is only marked complete after a successful registration, so every
        // construction retries until one succeeds.
        if (store.installationComplete() == false) {
            manageFirstLaunch()
        }
        cacheManager = ResultCacheManager(this)
        pokeRadio()
        flushCache()
    }

    private fun flushCache() {
        // The coroutine is not tied to any lifecycle, and the constructor returns before the
        // submission finishes.
        GlobalScope.launch(Dispatchers.IO) {
            cacheManager.submitRemaining(this@SKSdk)
        }
    }

    private fun manageFirstLaunch() {
        val interactor = RegisterDeviceInteractor(MetricApiClient())
        // The ID is created before the request and saved only on success. A failed attempt throws
        // it away, and the next try makes a new one.
        val uniqueID = UUID.randomUUID().toString()
        GlobalScope.launch(Dispatchers.IO) {
            val registerDeviceRequest = RegisterDeviceRequest(
                panelId = panelId,
                operatingSystemVersion = deviceState.operatingSystemVersion,
                operatorCode = if (!deviceState.carrierCode.isNullOrEmpty()) deviceState.carrierCode else "-1",
                operatorName = if (!deviceState.carrierName.isNullOrEmpty()) deviceState.carrierName else "-1",
                manufacturer = deviceState.deviceManufacturer,
                model = deviceState.deviceModel,
                deviceId = uniqueID
            )

            val result = interactor.registerDevice(registerDeviceRequest)
            if (result is Result.Success<*>) {
                // The nullable cast turns a null body into a null agentID, but a body of any other
                // type throws here.
                val registerDeviceResponse = result.body as RegisterDeviceResponse?
                val agentID = registerDeviceResponse?.agentID
                // All three values are saved together, and only when agentID is not null or empty.
                // For example, a Success with an empty agentID leaves the installation incomplete.
                if (!agentID.isNullOrEmpty()) {
                    store.apply {
                        putUniqueIdentifier(uniqueID)
                        putAgentIdentifier(agentIdentifier = agentID)
                        putInstallationComplete(true)
                    }
                }

            } else if (result is Result.Error || result is Result.Exception) {
                // Registration failed; installation stays incomplete.
            }

        }
    }

    private fun pokeRadio() {
        GlobalScope.launch(Dispatchers.IO) {
            // Wakes the radio; the result is unused.
            radioTrigger.poke()
        }
    }

    // IResultCacheManager.Listener API
    override fun onCacheItemFlushed(testResults: TestResults) {
        // When no listener is set, the flushed result is dropped.
        listener?.onCacheItemFlushed(testResults)
    }

}
