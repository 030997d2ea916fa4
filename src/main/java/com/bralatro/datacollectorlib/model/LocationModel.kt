/*
 * Holds a position fix whose fields may each be null, and rebuilds an android.location.Location
 * from it by copying only the fields that are set.
 */
package com.bralatro.datacollectorlib.model

import android.location.Location
import android.os.Build

data class LocationModel(
    var latitude: Double? = null,
    var longitude: Double? = null,
    var time: Long? = null,
    var accuracy: Float? = null,
    var verticalAccuracy: Float? = null,
    var bearing: Float? = null,
    var speed: Float? = null,
    var altitude: Double? = null,
    var source: String? = null,
    var gpsEnabled: Boolean? = null,
    var networkEnabled: Boolean? = null
) {
    fun toLocationObject(): Location {
        // The source value picks the provider name, and the match is case-sensitive: "GPS" gives
        // "gps", "Network" gives "network", and any other value, null included, gives an empty
        // provider name.
        val location: Location = when {
            source == "GPS" -> {
                Location("gps")
            }
            source == "Network" -> {
                Location("network")
            }
            else -> {
                Location("")
            }
        }

        // A null field is skipped, so the Location keeps its default value for it.
        this.longitude?.let { location.longitude = it }
        this.latitude?.let { location.latitude = it }
        this.speed?.let { location.speed = it }
        this.altitude?.let { location.altitude = it }
        this.accuracy?.let { location.accuracy = it }

        this.bearing?.let { location.bearing = it }

        this.time?.let{ location.time = it}
        // verticalAccuracyMeters is available only from API 26 (O), so on older devices this value
        // is dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.verticalAccuracy?.let { location.verticalAccuracyMeters = it }
        }
        return location
    }
}
