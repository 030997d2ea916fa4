/*
 * Models one alert as two DataCollection snapshots: a start taken at construction and tagged with
 * event type 1, and an end attached later by endEvent and tagged with type 2. The getters read the
 * "time_stamp" long from these snapshots and return 0, "Unknown" or false when data is missing or
 * a read throws. endEvent links the end collection to the start by uid. For call or auto events it
 * also writes the duration into both collections and links the start back to the end. It then
 * marks the event finished, so a later end is refused unless updateFinishedAlert is set.
 */
package com.bralatro.mcc.api.types

import android.location.Location
import com.bralatro.mcc.api.MccServiceSettings
import com.bralatro.mcc.api.tools.BralatroTools
import com.bralatro.timesyncapi.BralatroTime
import java.io.Serializable

class AlertEvent : Serializable {
    var type: Int = -1
        private set
    var endType: Int = -1
        private set
    var startDataCollection: DataCollection? = null
        private set
    var endDataCollection: DataCollection? = null
        private set

    private var mEventFinished: Boolean = false

    /**
     * True only when the start collection has a best location whose fix time lies within
     * ALERT_LOCATION_AGE_THRESHOLD of the start timestamp, before or after it, and whose accuracy
     * is at most ALERT_LOCATION_ACCURACY_THRESHOLD. For example, a start of 10000 and a fix at
     * 9000 give a difference of 1000. A missing location, a null timestamp or any exception yields
     * false.
     */
    val isValidToEnqueue: Boolean
        get() {
            try {
                val startTime = startDataCollection!!.getLong("time_stamp")
                val accuracy: Float

                val location: Location? = startDataCollection!!.bestLocation
                if (location != null) {
                    accuracy = location.accuracy
                } else {
                    return false
                }
                val locationTimeDiff = if (startTime != null) Math.abs(startTime - location.time) else null

                if (locationTimeDiff != null && locationTimeDiff <= MccServiceSettings.ALERT_LOCATION_AGE_THRESHOLD &&
                        accuracy <= MccServiceSettings.ALERT_LOCATION_ACCURACY_THRESHOLD) {
                        return true
                    }
            } catch (e: Exception) {
                BralatroTools.logException(AlertEvent::class.java.name, e)
            }

            return false
        }
    val typeString: String
        get() {
            try {
                 // An index outside EVENT_SUBTYPES, such as the default -1, throws inside the try,
                 // so the getter falls through to "Unknown".
                 return DataCollection.EVENT_SUBTYPES[type]
            } catch (e: Exception){
            }
            return "Unknown"
        }
    /**
     * Returns 0 rather than null when the start collection is absent or the read throws. It is
     * null only when getLong itself yields null.
     */
    val startTime: Long?
        get() {
            try {
                    return startDataCollection!!.getLong("time_stamp")
            } catch (e: Exception) { }
            return 0 }

    /**
     * Gives the elapsed time since the start timestamp, or 0 when there is no start or no
     * timestamp.
     */
    val runningDuration: Long
        get() {
            try {
                var time: Long? = null
                if (startDataCollection != null) {
                    time = startDataCollection?.getLong("time_stamp")
                    if (time != null) {
                        // Elapsed time is measured against BralatroTime, not the device clock.
                        return BralatroTime.currentTimeMillis() - time
                    }
                }
            } catch (e:Exception){}
            return 0 }

    val endTime: Long
        get() {
            try {
                if (endDataCollection != null) {
                    val endTime = endDataCollection!!.getLong("time_stamp")
                    if (endTime != null) {
                        return endTime
                    }
                }
            } catch (e:Exception){}
            return 0 }

    /**
     * The end stamp minus the start stamp: a start of 1000 and an end of 4500 give 3500. If either
     * collection or stamp is missing, the result is 0.
     */
    val duration: Long
        get() {
            try {
                if (startDataCollection != null && endDataCollection != null) {
                    val startTime = startDataCollection!!.getLong("time_stamp")
                    val endTime = endDataCollection!!.getLong("time_stamp")
                    BralatroTools.log(this.javaClass.name, "startTime: " + startTime + " endTime " + endTime)
                    if (startTime != null && endTime != null) {
                        return endTime - startTime
                    }
                }
            } catch (e: Exception) {
            }
            return 0
        }

    fun hasFinished(): Boolean = mEventFinished


    /**
     * If no end collection exists yet, only endType changes, and endEvent applies it when the end
     * arrives.
     */
    fun setEndAlertSubtype(type: Int){
        this.endType = type
        if (endDataCollection != null) {
            endDataCollection!!.setEventType(2, this.endType)
        }
    }

    constructor(alertEvent: AlertEvent) {
        this.type = alertEvent.type
        this.endType = alertEvent.endType
        this.mEventFinished = alertEvent.hasFinished()
        if (alertEvent.startDataCollection == null) {
            this.startDataCollection = null
        } else {
            this.startDataCollection = DataCollection(alertEvent.startDataCollection!!)
        }
        if (alertEvent.endDataCollection == null) {
            this.endDataCollection = null
        } else {
            this.endDataCollection = DataCollection(alertEvent.endDataCollection!!)
        }

    }

    /**
     * endType starts equal to type, so an end without a separate subtype reuses the start subtype.
     */
    constructor(type: Int, startDc: DataCollection) {
        this.endType = type
        this.type = type
        this.startDataCollection = DataCollection(startDc)
        this.startDataCollection!!.setEventType(1, this.type)
        mEventFinished = false
    }

    /**
     * Returns false without changes when there is no start, or when the event is already finished
     * and updateFinishedAlert is false.
     */
    fun endEvent(endDc: DataCollection, updateFinishedAlert: Boolean = false): Boolean {

        if (startDataCollection == null) {
            return false
        }
        if (!updateFinishedAlert && mEventFinished) {
            return false
        }
        if (endType == -1) {
            endType = this.type
        }
        endDataCollection = DataCollection(endDc)
        endDataCollection!!.setEventType(2, endType)
        BralatroTools.log(AlertEvent::class.java.name, "end: startDataCollectionUid - " + startDataCollection?.uid + " , endDataCollection - " + endDataCollection?.uid)
        endDataCollection!!.setAssociatedUid(startDataCollection?.uid.toString())

        // On the update path the end timestamp must exist, or the !! throws out of endEvent. The
        // -1 sentinel marks the normal path and skips the rewrite.
        val endTime = if (updateFinishedAlert && endDataCollection != null) endDataCollection!!.getLong("time_stamp")!! else -1L

        if (endTime != -1L) {
            endDataCollection!!.putLong("time_stamp", endTime, false)
        }

        val duration: Long
        // The getters' 0 fallbacks make duration -1, which suppresses writing it. A start of 2000
        // and an end of 5000 give 3000.
        if (this.startTime != null) {
            val startTime = this.startTime!!
            val endTime = this.endTime
            if (startTime > 0 && endTime > 0) {
                duration = endTime - startTime
            } else {
                duration = -1
            }
        } else {
            duration = -1
        }

        // The call-type key is checked before the auto-type key, so a collection carrying both
        // gets only json_call_duration.
        if (endDataCollection!!.containsKey("json_call_type")) {
            if (duration != -1.toLong()) {
                endDataCollection!!.putLong("json_call_duration", duration,false)
                startDataCollection!!.putLong("json_call_duration", duration,false)
            }
        } else if(endDataCollection!!.containsKey("json_auto_event_type")){
            if (duration != -1.toLong()) {
                endDataCollection!!.putLong("json_auto_duration", duration,false)
                startDataCollection!!.putLong("json_auto_duration", duration,false)
            }
        } else {
            // Neither a call nor an auto event: the start collection is not linked to the end one
            mEventFinished = true
            return true
        }
        // The start collection is linked back to the end collection only for call or auto events.
        // The end collection always points to the start collection.
        startDataCollection!!.setAssociatedUid(endDataCollection!!.uid!!)
        mEventFinished = true
        return true
    }

    fun endEvent(endDc: DataCollection): Boolean {
        return this.endEvent(endDc, false)
    }

    companion object {

        /**
         * A fixed serialVersionUID keeps serialized AlertEvent instances readable while the class
         * is unchanged.
         */
        private val serialVersionUID = -2330219138771585811L
    }
}
