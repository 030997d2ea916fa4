/*
 * Parses a JSON list of appointment slots and groups them by a formatted date string, dropping any
 * slot that starts before the moment of parsing. For each kept slot, the constructor widens the
 * earliest and latest start times, then sorts each day's list. It then reads the title and the
 * first weekday, which also sets the shared AppointmentUtils.weekOffset. Only after that does it
 * build the calendars and the visible weeks from those bounds. After construction, the model holds
 * the selected slot and a set of listeners that notifyAppointmentSelected calls. The title, first
 * day, weeks, grouped slots and hide flags are written to and read back from a Parcel.
 */
package com.evdedex.lpappointmentscheduler.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.evdedex.lpappointmentscheduler.AppointmentSchedulerOperations
import com.evdedex.lpappointmentscheduler.AppointmentSelectionListener
import com.evdedex.lpappointmentscheduler.R
import com.evdedex.lpappointmentscheduler.logger.LPAppointmentLog
import com.evdedex.lpappointmentscheduler.utils.AppointmentUtils
import org.json.JSONObject
import java.util.ArrayList
import java.util.Calendar
import java.util.HashSet

/**
 * Custom Parcelable model to create a list of appointments each separated based on its date.
 *
 */
class LPAppointmentInfo: Parcelable {

    private val TAG = "LPAppointmentInfo"

    private val KEY_TITLE = "title"
    private val KEY_FIRST_DAY_OF_WEEK = "firstDayOfTheWeek"
    private val KEY_SLOTS = "slots"
    private val KEY_TYPE = "type"
    private val KEY_ID = "id"
    private val KEY_START_TIME = "start"
    private val KEY_END_TIME = "end"
    private val KEY_DESCRIPTION = "description"
    private val KEY_IMAGE_URL = "imageUrl"

    /**
     * Captured once per parse, so every slot is compared against the same instant;
     * setStartAndEndTime also uses it as the earliest calendar start.
     */
    private var currentSystemTime: Long = -1
    private val appointmentSelectionSubscriptions = HashSet<AppointmentSelectionListener>()
    /**
     * The value -1 means no slot has been kept yet; findStartAndEndTime replaces it with the first
     * kept start time.
     */
    private var minStartTime: Long = -1
    /**
     * Any non-negative start time exceeds -1, so the first kept slot sets it. If no slot is kept,
     * both bounds stay -1, and the calendars come from the current time and from -1.
     */
    private var maxStartTime: Long = -1
    /**
     * Only the value "sun" is treated specially below; a missing key keeps "mon", and any other
     * value gives a Monday start.
     */
    private var firstDayOfTheWeek: String = "mon"

    var title = ""
        private set

    private lateinit var calendarStartTime: Calendar
    private lateinit var calendarEndTime: Calendar
    /**
     * Keyed by the localized date text of each slot's start time; each list is sorted by start
     * time once parsing ends.
     */
    var appointmentSlots: MutableMap<String, MutableList<AppointmentSlot>> = mutableMapOf()

    var visibleWeeks: ArrayList<Week> = arrayListOf()
        private set

    lateinit var appointmentSchedulerOperations: AppointmentSchedulerOperations
        private set

    var selectedAppointmentSlot: AppointmentSlot? = null
        private set

    /**
     * Starts true and turns false as soon as any kept slot has a non-empty image URL; it never
     * turns back during parsing.
     */
    var shouldHideImages : Boolean = true
        private set

    var shouldHideText : Boolean = true
        private set

    private var context: Context? = null

    /**
     * Any failure is logged and rethrown as an IllegalArgumentException that wraps the cause. This
     * covers a missing slots array, a slot without a start time, and a JSON value of the wrong
     * type.
     */
    constructor(context: Context, appointmentListJSON: JSONObject, appointmentSchedulerOperations: AppointmentSchedulerOperations) {
        try {
            this.context = context
            this.appointmentSchedulerOperations = appointmentSchedulerOperations
            currentSystemTime = System.currentTimeMillis()
            val jsonArray = appointmentListJSON.getJSONArray(KEY_SLOTS)
            LPAppointmentLog.i(TAG, "Total appointment slots received: ${jsonArray.length()}")
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                var appointmentType = ""
                if (jsonObject.has(KEY_TYPE)) {
                    appointmentType = jsonObject.getString(KEY_TYPE)
                }

                var appointmentId = ""
                if (jsonObject.has(KEY_ID)) {
                    appointmentId = jsonObject.getString(KEY_ID)
                }

                if (!jsonObject.has(KEY_START_TIME)) {
                    throw IllegalArgumentException("Missing start time of an appointment. Id: $appointmentId")
                }

                // Start times arrive in seconds and are kept in milliseconds; for example,
                // 1700000000 becomes 1700000000000.
                val startTime = jsonObject.getLong(KEY_START_TIME) * 1000

                if (startTime < currentSystemTime) {
                    // Condition to check if we received an appointment in the past, then that appointment must not be displayed
                    LPAppointmentLog.w(TAG, "Found appointment start time in the past. Do not add it in the list. Id: $appointmentId")
                    continue
                }

                // A missing end time is stored as 0; the visible week range is built from start
                // times only.
                var endTime: Long = 0
                if (jsonObject.has(KEY_END_TIME)) {
                    endTime = jsonObject.getLong(KEY_END_TIME) * 1000
                }
                var appointmentTitle = ""
                if (jsonObject.has(KEY_TITLE)) {
                    appointmentTitle = jsonObject.getString(KEY_TITLE)
                }

                var description = ""
                if (jsonObject.has(KEY_DESCRIPTION)) {
                    description = jsonObject.getString(KEY_DESCRIPTION)
                }

                var imageUrl = ""
                if (jsonObject.has(KEY_IMAGE_URL)) {
                    imageUrl = jsonObject.getString(KEY_IMAGE_URL)
                }

                // Text is shown once any kept slot has a non-empty title or a non-empty
                // description.
                if ((shouldHideText && appointmentTitle.isNotEmpty()) || description.isNotEmpty()){
                    shouldHideText = false
                }

                if (shouldHideImages && imageUrl.isNotEmpty()){
                    shouldHideImages = false
                }

                // Group the appointment under its start date, formatted for display as the title in the bottom sheet
                val dateText = AppointmentUtils.getDateText(calendar = AppointmentUtils.getCalendarDate(startTime),
                    format = context.resources.getString(R.string.lp_appointment_available_date_format) ,context = context)

                // Slots with the same display date share one list; getOrPut creates that list for
                // the first slot of each date.
                appointmentSlots.getOrPut(dateText) { mutableListOf() }.add(
                    AppointmentSlot(
                        type = appointmentType,
                        id = appointmentId,
                        startTime = startTime,
                        endTime = endTime,
                        title = appointmentTitle,
                        description = description,
                        imageUrl = imageUrl
                    )
                )

                // Only kept slots reach this call, so dropped past slots never move the visible
                // range.
                findStartAndEndTime(startTime)
            }

            // Sort the list in ascending order
            for ((_, value) in appointmentSlots) {
                // A single-slot list is already ordered. sortBy is stable, so slots with equal
                // start times keep their input order.
                if (value.size > 1) {
                    value.sortBy { it.startTime }
                }
            }

            if (appointmentListJSON.has(KEY_TITLE)) {
                title = appointmentListJSON.getString(KEY_TITLE)
            }

            if (appointmentListJSON.has(KEY_FIRST_DAY_OF_WEEK)) {
                firstDayOfTheWeek = appointmentListJSON.getString(KEY_FIRST_DAY_OF_WEEK)
            }

            // weekOffset lives on AppointmentUtils rather than on this instance, so each new
            // instance overwrites the value left by the previous one.
            if (firstDayOfTheWeek == "sun") {
                // Sunday
                AppointmentUtils.weekOffset = 0 // Identify that starting day of the week is Sunday
            } else {
                // Monday
                AppointmentUtils.weekOffset = 1 // Identify that starting day of the week is Monday
            }

            LPAppointmentLog.i(TAG, "First day of week is $firstDayOfTheWeek")

            // The bounds are final only after the loop. This call assigns both lateinit calendars,
            // which setVisibleWeeks then reads.
            setStartAndEndTime(minStartTime, maxStartTime)
            setVisibleWeeks(context, calendarStartTime, calendarEndTime)
        } catch (e: Exception) {
            LPAppointmentLog.e(TAG, "LPAppointmentInfo(): Failed to parse appointment data. $e")
            throw IllegalArgumentException(e)
        }
    }

    /**
     * Fields must be read in the order writeToParcel writes them. The context, operations,
     * selection and subscribers are not restored and keep their declared defaults.
     */
    private constructor(parcel: Parcel) {
        // A null title or first day read back becomes an empty string, not "mon".
        title = parcel.readString() ?: ""
        firstDayOfTheWeek = parcel.readString() ?: ""
        // Weeks are restored as they were written, not recalculated from the slots.
        visibleWeeks = arrayListOf<Week>().apply { parcel.readList(this, Week::class.java.classLoader) }
        appointmentSlots = buildParcelableMap(parcel)
        shouldHideImages = parcel.readByte() != 0.toByte()
        shouldHideText = parcel.readByte() != 0.toByte()
    }

    /**
     * Example: kept starts 500, 300 and 900 give a minimum of 300 and a maximum of 900. The -1
     * check lets the first value seed the minimum, since -1 would otherwise always be smaller.
     */
    private fun findStartAndEndTime(startTime: Long) {
        if (minStartTime == -1L) {
            minStartTime = startTime
        } else if (startTime < minStartTime) {
            minStartTime = startTime
        }

        if (startTime > maxStartTime) {
            maxStartTime = startTime
        }
    }

    /**
     * Example: with a current time of 1000, bounds 800 and 5000 give calendars for 1000 and 5000,
     * while bounds 2000 and 5000 keep 2000 as the start.
     */
    private fun setStartAndEndTime(startTime: Long, endTime: Long) {
        /*** The view is never built from a date earlier than
         *  the Calendar date of the current system time ***/

        var timeInMillis = startTime

        // If min start date is less than the current system time, take current system time as the starting date
        if (startTime <= currentSystemTime) {
            timeInMillis = currentSystemTime
        }
        // Calendar instances
        calendarStartTime = AppointmentUtils.getCalendarDate(timeInMillis)
        calendarEndTime = AppointmentUtils.getCalendarDate(endTime)
    }

    /**
     * Passes the grouped slots so the calculation can see which days have appointments; the result
     * replaces visibleWeeks entirely.
     */
    private fun setVisibleWeeks(context: Context, startDate: Calendar, endDate: Calendar) {
        LPAppointmentLog.d(TAG,"setVisibleWeeks: Calculating weeks to show")
        visibleWeeks = AppointmentUtils.calculateVisibleWeeks(
            context = context,
            startDate = startDate,
            endDate = endDate,
            firstDayOfTheWeek = firstDayOfTheWeek,
            visibleAppointmentDays = appointmentSlots
        )
        LPAppointmentLog.d(TAG, "setVisibleWeeks: Total visible weeks to display: ${visibleWeeks.size}")
    }

    /**
     * Stores the selected appointment slot and notifies all subscribers.
     */

    fun notifyAppointmentSelected(slot: AppointmentSlot) {
        LPAppointmentLog.d(
            TAG,
            "notifyAppointmentSelected: $slot"
        )
        // The slot is stored before listeners run, so a listener that reads
        // selectedAppointmentSlot sees the new value. Listeners are called in set iteration order,
        // which need not match subscription order.
        selectedAppointmentSlot = slot
        for (subscription in appointmentSelectionSubscriptions) {
            subscription.onAppointmentSelected(slot)
        }
    }

    fun clearAppointmentSelected() {
        // Only the stored slot is cleared; no listener is notified.
        selectedAppointmentSlot = null
    }

    /**
     * Should be called by the consumer of the model to subscribe.
     */

    @Synchronized
    fun subscribeToAppointmentSelectionChange(subscription: AppointmentSelectionListener) {
        // The set ignores a listener that is already present, so each listener is called once per
        // selection.
        appointmentSelectionSubscriptions.add(subscription)
    }

    /**
     * Should be called by the consumer of the model to unsubscribe.
     */

    @Synchronized
    fun unsubscribeFromAppointmentSelectionChange(subscription: AppointmentSelectionListener): Boolean {
        // Returns false when the listener was not subscribed.
        return appointmentSelectionSubscriptions.remove(subscription)
    }

    /**
     * Reads the count written by writeToParcel, then that many key and list pairs; a count of zero
     * or less gives an empty map. A null key becomes the text "null" through toString.
     */
    private fun buildParcelableMap(parcel: Parcel): MutableMap<String, MutableList<AppointmentSlot>> {
        val parcelableHashMap = mutableMapOf<String, MutableList<AppointmentSlot>>()
        val size = parcel.readInt()
        if (size > 0) {
            for (i in 1..size) {
                val key = parcel.readString().toString()
                val inputValue = mutableListOf<AppointmentSlot>()
                parcel.readList(inputValue, AppointmentSlot::class.java.classLoader)
                parcelableHashMap[key] = inputValue
            }
        }
        return parcelableHashMap
    }

    override fun describeContents(): Int = 0

    /**
     * Writes title, first day, weeks, the slot count, key/list pairs, then the hide flags. The
     * parcel constructor reads them back in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.writeString(title)
        dest?.writeString(firstDayOfTheWeek)
        // Weeks are written as computed, so the restored instance does not recompute them.
        dest?.writeList(visibleWeeks)
        // Same layout as read back by buildParcelableMap
        dest?.writeInt(appointmentSlots.size)
        for ((key, value) in appointmentSlots) {
            dest?.writeString(key)
            dest?.writeList(value)
        }
        // Each flag is one byte, 1 for true and 0 for false, to match the != 0 checks on read.
        dest?.writeByte(if (shouldHideImages) 1 else 0)
        dest?.writeByte(if (shouldHideText) 1 else 0)
    }

    /**
     * The companion is named CREATOR, the field name Android looks up to rebuild instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<LPAppointmentInfo> {
        override fun createFromParcel(parcel: Parcel): LPAppointmentInfo {
            return LPAppointmentInfo(parcel)
        }

        override fun newArray(size: Int): Array<LPAppointmentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
