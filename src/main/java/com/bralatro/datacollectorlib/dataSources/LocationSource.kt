package com.bralatro.datacollectorlib.dataSources

import android.Manifest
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

/**
 * Wraps LocationManager. It emits a LocationModel on each GPS fix and on provider enable or
 * disable, and offers last-known lookups.
 */
class LocationSource(context: Context) {

    /**
     * The application context is held so no Activity is retained.
     */
    private val mContext: Context = context.applicationContext

    var locationObservable: BehaviorSubject<LocationModel> = BehaviorSubject.create()

    /**
     * Replaces the subject. Existing subscribers stay on the old one and get nothing more until
     * they subscribe again.
     */
    fun resetSource() {
        locationObservable = BehaviorSubject.create()
    }

    private var locationModel: LocationModel? = null

    private var locationManager: LocationManager? = null
    /**
     * Both flags are null until a provider state is learned. They are copied into every model
     * built by parseLocation.
     */
    private var isGpsEnabled: Boolean? = null
    private var isNetworkEnabled: Boolean? = null

    init {
        locationManager = context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    }

    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            locationModel = parseLocation(location)
            locationModel?.let { locationObservable.onNext(it) }
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}

        override fun onProviderEnabled(provider: String) {
            // The last model is reused, so its position fields are kept and only the provider flag
            // changes. A provider other than GPS or network re-emits the model unchanged.
            if (locationModel == null) {
                locationModel = LocationModel()
            }
            if (provider == LocationManager.GPS_PROVIDER) {
                isGpsEnabled = true
                locationModel?.gpsEnabled = isGpsEnabled
            } else if (provider == LocationManager.NETWORK_PROVIDER) {
                isNetworkEnabled = true
                locationModel?.networkEnabled = isNetworkEnabled
            }
            locationObservable.onNext(locationModel!!)

        }

        override fun onProviderDisabled(provider: String) {
            if (locationModel == null) {
                locationModel = LocationModel()
            }
            if (provider == LocationManager.GPS_PROVIDER) {
                isGpsEnabled = false
                locationModel?.gpsEnabled = isGpsEnabled
            } else if (provider == LocationManager.NETWORK_PROVIDER) {
                isNetworkEnabled = false
                locationModel?.networkEnabled = isNetworkEnabled
            }
            locationObservable.onNext(locationModel!!)
        }
    }

    fun getLastKnownLocationRaw(): Location? {
        return try {
            val locationManager = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // The permission is checked before every getLastKnownLocation call.
            val gpsLocation = if ((ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED)) {
                locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            } else null

            val networkLocation = if ((ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED)) {
                locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            } else null

            if (gpsLocation == null && networkLocation == null) {
                null
            } else {
                // 0 picks the GPS fix, 1 the network fix; -1 yields null.
                when (compareLocations(gpsLocation, networkLocation)) {
                    0 -> gpsLocation
                    1 -> networkLocation
                    else -> null
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    fun getLastKnownLocation(): LocationModel? {
        return try {
            getLastKnownLocationRaw()?.let {
                parseLocation(it)
            }
        } catch (e: Exception) {
            null
        }
    }

    fun getLastKnownGpsLocation(): LocationModel? {
        return try {
            val locationManager = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gpsLocation = if ((ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) ==
                            PackageManager.PERMISSION_GRANTED)) {
                locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            } else null
            gpsLocation?.let {
                parseLocation(it)
            }
        } catch (e: Exception) {
            null
        }
    }

    fun startRefreshingLocation() {
        try {
            locationManager?.let { locationManager ->
                if ((ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED)) {
                    // getProviders(true) lists only enabled providers, so here the flags can only
                    // become true. They become false only in onProviderDisabled.
                    locationManager.getProviders(true).forEach { provider ->
                        if (provider == LocationManager.GPS_PROVIDER) {
                            isGpsEnabled = true
                        } else if (provider == LocationManager.NETWORK_PROVIDER) {
                            isNetworkEnabled = true
                        }
                    }

                    // Only GPS updates are requested. A minimum time and distance of 0 deliver
                    // every fix, and network positions come only from the last-known lookups.
                    if (isGpsEnabled == true) {
                        locationManager.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                0,
                                0F,
                                locationListener)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    fun stopRefreshingLocation() {
        try {
            locationManager?.let { locationManager ->
                if ((ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) ==
                                PackageManager.PERMISSION_GRANTED)) {
                    locationManager.removeUpdates(locationListener)
                }
            }
        } catch (e: Exception) {
        }
    }

    // -1 : no match can be established
    // 0 : gpsLoc is a better match
    // 1 : netLoc is a better match
    private fun compareLocations(gpsLoc: Location?, netLoc: Location?): Int {
        if (gpsLoc == null && netLoc == null) {
            return -1
        }
        if (gpsLoc == null && netLoc != null) {
            return 1
        }
        if (gpsLoc != null && netLoc == null) {
            return 0
        }
        //if both have a time of 0 we can't use them
        if (gpsLoc!!.time == 0L && netLoc!!.time == 0L) {
            return -1
        }


        // Positive or zero means the GPS fix is as new as or newer than the network fix.
        val age = gpsLoc.time - netLoc!!.time //if its less than 0 then gps is older
        // A fix without accuracy counts as the worst, so it never wins the accuracy comparison.
        val gpsAccuracy = if (gpsLoc.hasAccuracy()) gpsLoc.accuracy else Float.MAX_VALUE
        val netAccuracy = if (netLoc.hasAccuracy()) netLoc.accuracy else Float.MAX_VALUE


        if (age >= 0) {   //gps is most current
            return 0
        }

        // 5*60*1000 = 300000 ms. For example, a GPS fix 2 min older at 10 m beats a network fix at
        // 50 m. A GPS fix 6 min older loses whatever its accuracy.
        if (Math.abs(age) < (5*60*1000)) { //if the gps fix is less than 5 min older and more accurate go with that.
            if (gpsAccuracy < netAccuracy) {
                return 0
            }
        }

        return 1
    }

    /**
     * Fields the Location does not report become null rather than 0.
     */
    private fun parseLocation(location: Location?): LocationModel {
        val lat = location?.latitude
        val lon = location?.longitude
        val time = location?.time
        val accuracy = if (location != null && location.hasAccuracy()) {
            location.accuracy
        } else {
            null
        }
        val verticalAccuracy = getVerticalAccuracy(location)
        val bearing = if (location != null && location.hasBearing()) {
            location.bearing
        } else {
            null
        }
        val speed = if (location != null && location.hasSpeed()) {
            location.speed
        } else {
            null
        }
        val altitude = if (location != null && location.hasAltitude()) {
            location.altitude
        } else {
            null
        }
        val provider = location?.provider

        return LocationModel(lat, lon, time, accuracy, verticalAccuracy, bearing, speed, altitude, provider, isGpsEnabled,
                isNetworkEnabled)
    }


    /**
     * Vertical accuracy exists only from API 26 (O).
     */
    private fun getVerticalAccuracy(location: Location?): Float? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && location != null && location.hasVerticalAccuracy()) {
            location.verticalAccuracyMeters
        } else null


}
