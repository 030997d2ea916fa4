/*
 * Holds the date picker's setup (mode, title, date bounds in epoch milliseconds and a format
 * pattern) and carries it across Android Parcel boundaries. The public constructor normalizes raw
 * input, while the private Parcel constructor and writeToParcel must read and write the fields in
 * the same order.
 */
package com.evdedex.lpdatepicker

import android.os.Parcel
import android.os.Parcelable

class CalendarInitInfo : Parcelable {
    // 150 years of 365 days, in milliseconds
    private val DEFAULT_RANGE : Long = 54750L * 86400000L

    val type: Type
    val title: String
    val minDate: Long
    val maxDate: Long
    val dateFormat: String

    constructor(
        type: String,
        title: String,
        minDateInMilliSeconds: Long,
        maxDateInMilliSeconds: Long,
        dateFormat: String
    ) {
        // The match is exact and case-sensitive, so any other string, including "Range", gives
        // SINGLE.
        this.type = if(type == "range") {
            Type.RANGE
        } else {
            Type.SINGLE
        }
        this.title = title
        this.minDate = minDateInMilliSeconds
        // A max before the min is replaced rather than rejected. For example, min 0 and max -1
        // give max = 54750 × 86400000 = 4,730,400,000,000 ms.
        this.maxDate = if(maxDateInMilliSeconds < minDateInMilliSeconds) {
            minDateInMilliSeconds + DEFAULT_RANGE
        } else {
            maxDateInMilliSeconds
        }
        this.dateFormat = dateFormat
    }

    private constructor(parcel: Parcel) {
        // Type is stored by ordinal, so reordering Type's constants changes how stored ordinals
        // are read.
        type = Type.values()[parcel.readInt()]
        title = parcel.readString() ?: ""
        minDate = parcel.readLong()
        maxDate = parcel.readLong()
        dateFormat = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(type.ordinal)
            writeString(title)
            writeLong(minDate)
            writeLong(maxDate)
            writeString(dateFormat)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CalendarInitInfo> {
        override fun createFromParcel(parcel: Parcel): CalendarInitInfo {
            return CalendarInitInfo(parcel)
        }

        override fun newArray(size: Int): Array<CalendarInitInfo?> {
            return arrayOfNulls(size)
        }
    }
}
