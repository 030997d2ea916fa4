/*
 * Keeps one process-wide hub that starts the device, cell, location and network sources, forwards
 * each source's Rx stream into a LiveData for observers, and offers direct snapshot reads. A start
 * method turns on its source and adds a subscription to that area's CompositeDisposable. The
 * matching stop method clears those subscriptions before stopping the source. initListeners and
 * stopListeners run these steps in bulk. The single instance is created through
 * getInstance(context) and afterwards can be fetched with getInstance().
 */
package com.bralatro.datacollectorlib

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralatro.datacollectorlib.dataSources.CellDataSource
import com.bralatro.datacollectorlib.dataSources.DeviceDetailsSource
import com.bralatro.datacollectorlib.dataSources.DeviceStatusSource
import com.bralatro.datacollectorlib.dataSources.LocationSource
import com.bralatro.datacollectorlib.dataSources.NetworkDataSource
import com.bralatro.datacollectorlib.dataSources.NetworkLocationSource
import com.bralatro.datacollectorlib.dataSources.TelephonyStateSource
import com.bralatro.datacollectorlib.model.CellDataModel
import com.bralatro.datacollectorlib.model.DeviceDetailsModel
import com.bralatro.datacollectorlib.model.DeviceStatusModel
import com.bralatro.datacollectorlib.model.LocationModel
import com.bralatro.datacollectorlib.model.NetworkDataModel
import com.bralatro.datacollectorlib.model.TelephonyStateModel
import io.reactivex.disposables.CompositeDisposable

class NetworkStateRepository private constructor(context: Context) {
    /**
     * These backing LiveData are fed only through postValue from the subscriptions below, and
     * callers receive them typed as read-only LiveData.
     */
    private val cellDataLive: MutableLiveData<CellDataModel> = MutableLiveData<CellDataModel>()
    private val neighbourDataLive: MutableLiveData<List<CellDataModel>> = MutableLiveData<List<CellDataModel>>()
    private val locationLiveData: MutableLiveData<LocationModel> = MutableLiveData<LocationModel>()
    private val networkLocationLiveData: MutableLiveData<LocationModel> = MutableLiveData<LocationModel>()
    private val networkLiveData: MutableLiveData<NetworkDataModel> = MutableLiveData<NetworkDataModel>()
    private val batteryLiveData: MutableLiveData<DeviceStatusModel> = MutableLiveData<DeviceStatusModel>()

    private val batteryStatusSource: DeviceStatusSource = DeviceStatusSource(context!!)

    val cellInfoSource: CellDataSource = CellDataSource(context)
    val locationSource: LocationSource = LocationSource(context)
    val networkLocationSource: NetworkLocationSource = NetworkLocationSource(context)
    val networkDataSource: NetworkDataSource = NetworkDataSource(context)
    private val telephonyStateSource: TelephonyStateSource = TelephonyStateSource(context)
    private val deviceDetailsSource: DeviceDetailsSource = DeviceDetailsSource(context)

    /**
     * There is one composite per area so each area can be stopped on its own; clear() disposes the
     * subscriptions but leaves the composite usable for the next start.
     */
    private val networkDisposable: CompositeDisposable = CompositeDisposable()
    private val cellDisposable: CompositeDisposable = CompositeDisposable()
    private val batteryDisposable: CompositeDisposable = CompositeDisposable()
    private val locationDisposable: CompositeDisposable = CompositeDisposable()
    private val networkLocationDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Reads the value the source's observable currently holds rather than the repository's
     * LiveData, so it works without any subscription.
     */
    val locationSnapshot: LocationModel? get() = locationSource.locationObservable.value

    val networkLocationSnapshot: LocationModel? get() = networkLocationSource.networkLocationObservable.value

    fun getBatterySnapshot(): DeviceStatusModel? = batteryStatusSource.getDeviceStatusSnapshot()

    /**
     * Both list snapshots default to 10 entries, and the count is passed straight to the source.
     */
    fun getNetworkSnapshot(numberOfWiFiHotspots: Int = 10): NetworkDataModel? = networkDataSource.getNetworkInfoSnapshot(numberOfWiFiHotspots)

    fun getServingCellSnapshot(): CellDataModel? = cellInfoSource.getServingCellSnapshot()

    fun getNeighbouringCellsSnapshot(noOfNeighbouringCells: Int = 10): List<CellDataModel>? = cellInfoSource.getNeighbouringCellsSnapshot(noOfNeighbouringCells)

    fun getTelephonyStateSnapshot(): TelephonyStateModel? = telephonyStateSource.getTelephonyStateSnapshot()

    fun getDeviceDetailsSnapshot(): DeviceDetailsModel? = deviceDetailsSource.getDeviceDetailsSnapshot()

    fun getLocationLiveDataModel(): LiveData<LocationModel> {
        return locationLiveData
    }

    fun getNetworkLocationLiveDataModel(): LiveData<LocationModel> {
        return networkLocationLiveData
    }

    fun getCellDataLiveDataModel(): LiveData<CellDataModel> {
        return cellDataLive
    }

    fun getNetworkDataLiveDataModel(): LiveData<NetworkDataModel> {
        return networkLiveData
    }

    fun getCellNeighbourLiveDataModel(): LiveData<List<CellDataModel>> {
        return neighbourDataLive
    }

    fun getBatetryDataLiveDataModel(): LiveData<DeviceStatusModel> {
        return batteryLiveData
    }

    /**
     * Starts refresh for battery, location, network location and cells, then the network and cell
     * callbacks, and network refresh last. Each start adds a subscription, so calling this again
     * without stopListeners leaves earlier subscriptions active alongside the new ones.
     */
    fun initListeners() {
        startBatteryRefresh()
        startLocationRefresh()
        startNetworkLocationRefresh()
        startCellInfoRefresh()

        startNetworkDataSourceCallbacks()
        startCellDataSourceCallbacks()

        startNetworkRefresh()
    }

    fun startNetworkRefresh() {
        networkDataSource.startListeners()

        // postValue lets the source emit from any thread and delivers the value on the main
        // thread; if several values are posted before it runs, observers see only the latest.
        networkDisposable.add(networkDataSource.networkDataObservable.subscribe { model: NetworkDataModel? ->
            networkLiveData.postValue(
                model
            )
        })
    }

    /**
     * Clearing before stopping the source means nothing the source emits while shutting down is
     * forwarded to the LiveData.
     */
    fun stopNetworkRefresh() {
        networkDisposable.clear()
        networkDataSource.stopListeners()
    }

    fun startCellInfoRefresh() {
        cellInfoSource.startListeners()

        cellDisposable.add(cellInfoSource.cellDataObservable.subscribe { model: CellDataModel? ->
            cellDataLive.postValue(
                model
            )
        })
        cellDisposable.add(cellInfoSource.cellDataObservable.subscribe { model: CellDataModel? ->
            cellDataLive.postValue(
                model
            )
        })
        // Neighbour lists go to a separate LiveData from the serving cell.
        cellDisposable.add(cellInfoSource.cellNeighboursObservable.subscribe { models: List<CellDataModel>? ->
            neighbourDataLive.postValue(
                models
            )
        })
    }

    fun stopCellInfoRefresh() {
        cellDisposable.clear()
        cellInfoSource.stopListeners()
    }

    fun startBatteryRefresh() {
        batteryStatusSource.monitorBatteryChanges()
        batteryDisposable.add(batteryStatusSource.batteryObservable.subscribe { model: DeviceStatusModel? ->
            batteryLiveData.postValue(
                model
            )
        })
    }

    fun stopBatteryRefresh() {
        batteryDisposable.clear()
        batteryStatusSource.stopMonitoringBatteryChanges()
    }

    fun startLocationRefresh() {
        locationSource.startRefreshingLocation()
        locationDisposable.add(locationSource.locationObservable.subscribe { model: LocationModel? ->
            locationLiveData.postValue(
                model
            )
        })
    }

    fun startNetworkLocationRefresh() {
        networkLocationSource.startRefreshingLocation()
        networkLocationDisposable.add(networkLocationSource.networkLocationObservable.subscribe { model: LocationModel? ->
            networkLocationLiveData.postValue(
                model
            )
        })
    }

    /**
     * Unlike the battery, cell and network stops, the location stops also reset their source after
     * stopping it.
     */
    fun stopLocationRefresh() {
        locationDisposable.clear()
        locationSource.stopRefreshingLocation()
        locationSource.resetSource()
    }

    fun stopNetworkLocationRefresh() {
        networkLocationDisposable.clear()
        networkLocationSource.stopRefreshingLocation()
        networkLocationSource.resetSource()
    }

    /**
     * These callback toggles only delegate to the source, and no subscription is tied to them;
     * stopListeners does not call the matching stops.
     */
    fun startCellDataSourceCallbacks() {
        cellInfoSource.startCellDataSourceCallbacks()
    }

    fun stopCellDataSourceCallbacks() {
        cellInfoSource.stopCellDataSourceCallbacks()
    }

    fun startNetworkDataSourceCallbacks() {
        networkDataSource.startNetworkDataSourceCallbacks()
    }

    fun stopNetworkDataSourceCallbacks() {
        networkDataSource.stopNetworkDataSourceCallbacks()
    }

    /**
     * Stops all five refresh areas; the network and cell data-source callbacks started by
     * initListeners must be stopped separately.
     */
    fun stopListeners() {
        stopBatteryRefresh()
        stopCellInfoRefresh()
        stopLocationRefresh()
        stopNetworkLocationRefresh()

        stopNetworkRefresh()
    }

    companion object {
        /**
         * Volatile so a thread on the unlocked fast path sees a fully published instance written
         * by another thread.
         */
        @Volatile
        private var instance: NetworkStateRepository? = null
        private val LOCK: Any = Any()

        /**
         * Double-checked creation: the unlocked read serves every call after the first, and the
         * second read inside the lock stops two threads that both saw null from each building an
         * instance. Only the first call's context is used, and later ones are ignored.
         */
        fun getInstance(context: Context): NetworkStateRepository {
            var tmpInstance: NetworkStateRepository?  = instance
            if (tmpInstance == null) {
                synchronized(
                    LOCK,
                    {
                       tmpInstance = instance
                        if (tmpInstance == null) {
                            // The application context is kept so the singleton does not hold on to
                            // an Activity or other short-lived context.
                            tmpInstance = NetworkStateRepository(context.getApplicationContext())
                            instance = tmpInstance
                        }
                    },
                )
            }
            return tmpInstance as NetworkStateRepository
        }

        /**
         * Never creates an instance: it returns null until getInstance(context) has run once, and
         * it takes the lock only while the instance is still null.
         */
        fun getInstance(): NetworkStateRepository? {
            var tmpInstance: NetworkStateRepository?  = instance
            if (tmpInstance == null) {
                synchronized(
                    LOCK,
                    {
                        tmpInstance = instance
                    },
                )
            }
            return tmpInstance
        }
    }
}
