/*
 * Publishes the device location as LiveData and copies each value into LocalStore as latitude and
 * longitude strings. Becoming active connects a GoogleApiClient. Once it connects, the last known
 * location is posted, and while observers remain, high-accuracy updates are requested and
 * delivered through the callback into setValue. Becoming inactive stops those updates and
 * disconnects, so connecting and disconnecting follow the observer lifecycle.
 */
package com.calvevik.android.model.delegate

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Bundle
import androidx.lifecycle.LiveData
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.calvevik.android.model.state.impl.LocalStore

class LocationDelegate(private val context: Context) : LiveData<Location>(),
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {

    val tag = "LocationDelegate"

    private var localStore : LocalStore? = LocalStore(context)

    private val googleApiClient : GoogleApiClient = GoogleApiClient.Builder(context, this, this)
        .addApi(LocationServices.API)
        .build()

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult : LocationResult) {
            super.onLocationResult(locationResult)
            // Assigning value goes through the setValue override, so every update also reaches
            // LocalStore.
            value = locationResult.lastLocation
        }
    }

    public override fun onActive() {
        googleApiClient.connect()
    }

    @SuppressLint("MissingPermission")
    override fun onConnected(bundle: Bundle?) {
        try {
            val client = LocationServices.getFusedLocationProviderClient(context)
            val locationTask = client.lastLocation
            // The task is used only if it has already finished successfully at this point;
            // otherwise the first value comes from the update callback.
            if (locationTask.isSuccessful && locationTask.result != null) {
                value = locationTask.result
            }

            // Skipped when no observer is left by the time the connection completes, so updates do
            // not start without a listener.
            if (hasActiveObservers()) {
                val request = LocationRequest().apply {
                    // Intervals are in milliseconds: an update about every 2 seconds, never more
                    // often than every second.
                    interval = 2000
                    fastestInterval = 1000
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                }
                LocationServices
                    .getFusedLocationProviderClient(context)
                    .requestLocationUpdates(request, locationCallback, null)
            }
        }
        catch (e: SecurityException) {
            // If we are not permitted to get location, fill in null values:
            localStore?.putLatitude(null)
            localStore?.putLongitude(null)
        }
    }

    override fun onConnectionSuspended(cause: Int) { }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }

    public override fun onInactive() {
        try {
            // Updates are removed only while connected, but disconnect runs either way.
            if (googleApiClient.isConnected) {
                LocationServices
                    .getFusedLocationProviderClient(context)
                    .removeLocationUpdates(locationCallback)
            }
            googleApiClient.disconnect()
        } catch (e: SecurityException) {
        }
    }

    /**
     * A null location stores null for both coordinates; a latitude of 59.5 is stored as the string
     * "59.5".
     */
    public override fun setValue(value: Location?) {
        super.setValue(value)
        localStore?.putLatitude(value?.latitude?.toString())
        localStore?.putLongitude(value?.longitude?.toString())
    }
}
