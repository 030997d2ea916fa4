/*
 * Filters passive location fixes before a heartbeat is scheduled. Each call first stores the
 * attempt time and refreshes settings. It then drops the fix if its accuracy is worse than the
 * configured threshold, if it matches the last recorded coordinates exactly, or if it lies closer
 * to them than the configured minimum distance. A fix that passes all three checks is saved in
 * shared preferences as the new reference point, and a HeartbeatWorker run is enqueued as unique
 * work. The lat/lon fields are reloaded from preferences on every call, so the stored values are
 * what persist across process restarts.
 */
package com.bralatro.mcc.api.locationupdates

import android.content.Context
import android.content.SharedPreferences
import android.location.Location

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.bralatro.mcc.api.MccServiceSettings
import com.bralatro.mcc.api.R
import com.bralatro.mcc.api.extensionfunctions.getDouble
import com.bralatro.mcc.api.extensionfunctions.putDouble
import com.bralatro.mcc.api.tools.BralatroTools
import com.bralatro.mcc.api.workers.HeartbeatWorker
import com.bralatro.timesyncapi.BralatroTime

object PassiveGpsHeartbeatJob {


    private var lastRecordedLat = 0.0
    private var lastRecordedLon = 0.0
    /**
     * Counts fixes accepted since this object was loaded; it lives only in memory and is used only
     * in the log message.
     */
    private var heartbeatCount = 0

    fun triggerPassiveLocationHeartbeat(context: Context, loc: Location) {
        // This runs before any filtering, so the attempt is recorded even when the fix is later
        // skipped.
        saveHeartbeatAttemptTime(context)
        MccServiceSettings.updateSettings(context)
        var locationProximityThreshold: Long
        var minimumDistanceM: Long

        locationProximityThreshold = MccServiceSettings.getPassiveGpsAccuracyThreshold(context)
        minimumDistanceM = MccServiceSettings.getPassiveGpsMinimumDistanceM(context)

        // A threshold of 0 or less disables this check. For example, a threshold of 50 and an
        // accuracy of 72.5 m skips the fix.
        if (locationProximityThreshold > 0 && loc.accuracy > locationProximityThreshold) {
            BralatroTools.logWarning(
                "PassiveGpsHeartbeatJob",
                "Heartbeat location inaccurate (${loc.accuracy} > $locationProximityThreshold) , skipping signal point"
            )
            return
        }

        val pref =
            context.getSharedPreferences("com.bralatro.mcc.sdk.SHARED_PREFERNCES", Context.MODE_PRIVATE)
        lastRecordedLat = pref.getDouble("last_recorded_location_lat", 0.0)
        lastRecordedLon = pref.getDouble("last_recorded_location_lon", 0.0)

        BralatroTools.log(
            "PassiveGpsHeartbeatJob",
            "LOADING SAVED LAT AND LON $lastRecordedLat / $lastRecordedLon"
        )


        // A saved latitude of 0.0 counts as no reference point, so the first fix always skips the
        // duplicate and distance checks.
        if (lastRecordedLat != 0.0) {
            if (lastRecordedLat == loc.latitude && lastRecordedLon == loc.longitude) {
                BralatroTools.log(
                    "PassiveGpsHeartbeatJob",
                    "The passive GPS event contains exactly the same location as the last saved event, skipping"
                )
                return
            } else {
                val distanceResults = FloatArray(1)
                // distanceBetween writes the distance in metres to distanceResults[0]; an array of
                // size 1 receives only the distance and no bearings.
                Location.distanceBetween(
                    lastRecordedLat,
                    lastRecordedLon,
                    loc.latitude,
                    loc.longitude,
                    distanceResults
                )
                val output =
                    String.format("%.2f", distanceResults[0])
                val extra =
                    "provider: ${loc.provider} dist from last point(lat $lastRecordedLat lon $lastRecordedLon): $output meters accuracy: ${loc.accuracy}  lat: ${loc.latitude} lon: ${loc.longitude}"
                BralatroTools.log("PassiveGpsHeartbeatJob", extra)
                // For example, a minimum of 100 and a distance of 63.4 m skips the fix. The
                // reference point stays unchanged, so the next fix is measured from the older
                // point.
                if (minimumDistanceM > distanceResults[0]) {
                    BralatroTools.logWarning(
                        "PassiveGpsHeartbeatJob",
                        "minimum distance not reached: ${distanceResults[0]} - required $minimumDistanceM, skipping signal point"
                    )
                    return
                }
            }
        }

        lastRecordedLat = loc.latitude
        lastRecordedLon = loc.longitude
        // commit() writes synchronously, so the new reference point is stored before the work
        // request is enqueued.
        saveLastRecordedLocation(lastRecordedLat, lastRecordedLon, pref)
        heartbeatCount++


        BralatroTools.log(
            "PassiveGpsHeartbeatJob",
            "recording new heartbeat from  the passive GPS event($heartbeatCount): lat $lastRecordedLat lon: $lastRecordedLon"
        )

        val d =
            Data.Builder()
                .putBoolean("passive_gps_event", true)
                .putBoolean("skip_timestamp_check", true)
                .build()

        val work =
            OneTimeWorkRequest.Builder(HeartbeatWorker::class.java)
                .setInputData(d)
                .build()
        // With KEEP, this request is dropped while work named "passive_location_heartbeat" is
        // still pending or running. A burst of fixes therefore queues at most one run, although
        // each accepted fix has already replaced the saved location.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "passive_location_heartbeat",
                ExistingWorkPolicy.KEEP,
                work
            )

    }

    /**
     * Nothing is written if either coordinate is null, so a half-updated point is never stored.
     */
    fun saveLastRecordedLocation(
        lastRecordedLat: Double?,
        lastRecordedLon: Double?,
        prefs: SharedPreferences
    ) {
        if (lastRecordedLat != null && lastRecordedLon != null) {
            val editor: SharedPreferences.Editor = prefs.edit()
            editor.putDouble(
                "last_recorded_location_lat",
                lastRecordedLat
            )
            editor.putDouble(
                "last_recorded_location_lon",
                lastRecordedLon
            )
            editor.commit()
        }
    }

    /**
     * This writes to a separate preferences file, using a key read from a string resource; apply()
     * saves asynchronously.
     */
    private fun saveHeartbeatAttemptTime(context: Context) {
        val editor =
            context.getSharedPreferences(
                "com.bralatro.mcc.sdk.SHARED_PREFERENCES_TIMESTAMPS",
                Context.MODE_PRIVATE
            ).edit()
        editor.putLong(
            context.getString(R.string.SHARED_PREF_KEY_PASSIVE_GPS_HB_ATTEMPT_TIMESTAMP),
            BralatroTime.currentTimeMillis()
        )
        editor.apply()
    }


}
