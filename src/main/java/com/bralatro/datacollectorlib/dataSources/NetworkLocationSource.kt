/*
 * Turns Android network-provider location fixes and provider on/off events into LocationModel
 * values pushed on an RxJava BehaviorSubject. startRefreshingLocation records which providers are
 * enabled and, if fine-location permission is granted and the network provider is enabled,
 * registers the shared listener; stopRefreshingLocation removes that same listener. The listener
 * and parseLocation share the two enabled flags and the last locationModel, so provider events and
 * later fixes carry the latest enabled state. getLastKnownLocation reads a cached network fix
 * without registering anything, and resetSource swaps in a new subject.
 */
package com.bralatro.datacollectorlib.dataSources

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.bralatro.datacollectorlib.model.LocationModel

import io.reactivex.subjects.BehaviorSubject

class NetworkLocationSource(context: Context) {

    /**
     * Nullable because the service lookup is cast with as?-style nullability; every use goes
     * through a safe call.
     */
    private var locationManager: LocationManager?

    private var locationModel: LocationModel? = null

    private val mContext = context.applicationContext

    /**
     * Tri-state: null until the provider list or a provider event sets it; both flags are copied
     * into every model parseLocation builds.
     */
    private var isGpsEnabled: Boolean? = null
    private var isNetworkEnabled: Boolean? = null
    /**
     * A BehaviorSubject replays its latest model to each new subscriber; it is a var so
     * resetSource can replace it.
     */
    var networkLocationObservable: BehaviorSubject<LocationModel> =
        BehaviorSubject.create<LocationModel>()

    // Minimum time between location updates, in milliseconds
    private val MIN_TIME_BW_UPDATES = 0

    init {
        //get the system service
        locationManager =
            context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    }

    @SuppressLint("MissingPermission")
    fun startRefreshingLocation() {
        try {
            if (ContextCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                // getProviders(true) lists only enabled providers, so this loop can only set flags
                // to true; onProviderDisabled is what sets them to false.
                val providers = locationManager?.getProviders(true)
                if (providers != null) {
                    for (provider in providers) {
                        when (provider) {
                            LocationManager.GPS_PROVIDER -> {
                                isGpsEnabled = true
                            }

                            LocationManager.NETWORK_PROVIDER -> {
                                isNetworkEnabled = true
                            }

                            else -> {

                            }
                        }
                    }
                }

                // only network update
                if (isNetworkEnabled == true) {
                    // Registers the same locationListener instance that stopRefreshingLocation
                    // removes; this overload delivers callbacks on the calling thread's Looper.
                    locationManager?.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        MIN_TIME_BW_UPDATES.toLong(),
                        0f,
                        locationListener
                    );
                }
            }
        } catch (unknownFailure: Exception) {
            // can't do much here...
        }
    }

    /**
     * Initialized during construction, so it exists before startRefreshingLocation can run.
     */
    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            // Each fix replaces locationModel, so later provider events update this fix's model
            // rather than a blank one.
            locationModel = parseLocation(location)
            val model = locationModel
            if (model != null) {
                networkLocationObservable.onNext(model)
            }
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {

        }

        override fun onProviderEnabled(provider: String) {
            // A provider event before any fix creates an empty model so there is still something
            // to emit; a provider other than GPS or network emits the model unchanged.
            if (locationModel == null) {
                locationModel = LocationModel()
            }

            when (provider) {
                LocationManager.GPS_PROVIDER -> {
                    isGpsEnabled = true
                    locationModel?.gpsEnabled = isGpsEnabled
                }

                LocationManager.NETWORK_PROVIDER -> {
                    isNetworkEnabled = true
                    locationModel?.networkEnabled = isNetworkEnabled
                }
            }
            networkLocationObservable.onNext(locationModel!!)
        }

        override fun onProviderDisabled(provider: String) {
            if (locationModel == null) {
                locationModel = LocationModel()
            }

            when (provider) {
                LocationManager.GPS_PROVIDER -> {
                    isGpsEnabled = false
                    locationModel?.gpsEnabled = isGpsEnabled
                }

                LocationManager.NETWORK_PROVIDER -> {
                    isNetworkEnabled = false
                    locationModel?.networkEnabled = isNetworkEnabled
                }
            }
            networkLocationObservable.onNext(locationModel!!)
        }
    }

    /**
     * Stops the location updates delivered to this source
     */
    @SuppressLint("MissingPermission")
    fun stopRefreshingLocation() {
        try {
            if (ContextCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                if (locationManager != null) {
                    //remove the update listener
                    locationManager?.removeUpdates(locationListener)
                }
            }
        } catch (unknownFailure: Exception) {
            //this is just an attempt to clean up
        }
    }

    @SuppressLint("MissingPermission")
    fun getLastKnownLocation(): LocationModel? {

        try {
            // Uses its own non-null cast rather than the field; a null service throws, which the
            // catch turns into a null result.
            val locationManager =
                mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            var lastKnownLocation: Location? = null

            if (ContextCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Reads only the network provider's cached fix; denied permission and no cached
                // fix both end in null.
                lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            }
            if (lastKnownLocation != null) {
                return parseLocation(lastKnownLocation)
            } else {
                return null
            }
        } catch (unknownFailure: Exception) {
            return null
        }
    }

    /**
     * Optional values are set only when the Location reports having them, e.g. a fix without speed
     * gives speed null rather than 0; a null location gives a model with null position fields but
     * the current enabled flags.
     */
    private fun parseLocation(location: Location?): LocationModel {
        return LocationModel(
            location?.latitude,
            location?.longitude,
            location?.time,
            if (location?.hasAccuracy() == true) location.accuracy else null,
            getVerticalAccuracy(location),
            if (location?.hasBearing() == true) location.bearing else null,
            if (location?.hasSpeed() == true) location.speed else null,
            if (location?.hasAltitude() == true) location.altitude else null,
            location?.provider,
            isGpsEnabled,
            isNetworkEnabled
        )
    }

    /**
     * verticalAccuracyMeters exists from API 26, so older devices always get null here.
     */
    private fun getVerticalAccuracy(location: Location?): Float? {
        if (Build.VERSION.SDK_INT >= 26 && location != null && location.hasVerticalAccuracy()) {
            return location.verticalAccuracyMeters
        } else {
            return null
        }
    }

    fun resetSource() {
        // Subscribers of the old subject stay attached to it and receive nothing further, so they
        // must subscribe to the new one.
        networkLocationObservable = BehaviorSubject.create<LocationModel>()
    }
}
