/*
 * Accepts location broadcasts carrying the PROCESS_UPDATES action, reads the Location stored under
 * the "location" extra, and forwards only fixes whose provider is "gps" to
 * PassiveGpsHeartbeatJob.triggerPassiveLocationHeartbeat. Fixes from other providers are logged as
 * warnings and dropped. Intents with another action, no extras or no location are ignored without
 * logging. Any exception is caught and logged, so onReceive itself does not throw.
 */
package com.bralatro.mcc.api.locationupdates

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location

import com.bralatro.mcc.api.tools.BralatroTools

class LocationUpdatesBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        try {
            if (intent.action == "com.bralatro.aptus.locationupdatespendingintent.action.PROCESS_UPDATES") {
                BralatroTools.log(javaClass.simpleName, "LocationUpdatesBroadcastReceiver received")
                if (intent.extras != null) {
                    val loc = intent.extras!!["location"]
                    if (loc != null) {
                        // If the extra is not a Location, the cast throws ClassCastException,
                        // which the catch below logs.
                        val providerStr = (loc as Location).provider

                        if (providerStr == "gps") {
                            PassiveGpsHeartbeatJob.triggerPassiveLocationHeartbeat(
                                context,
                                loc
                            )
                        } else
                            BralatroTools.logWarning(
                                javaClass.simpleName,
                                "$providerStr location, ignoring"
                            )

                    }
                }
            }
        } catch (ex: Exception) {
            BralatroTools.logError(
                LocationUpdatesBroadcastReceiver::class.java.simpleName,
                ex.toString()
            )
        }
    }


}
