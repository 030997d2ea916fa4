/*
 * Declares accessors for local and UTC date-time strings; instance() builds a new
 * DateTimeFormatHelper on every call, using Joda's ISO format without milliseconds.
 */
package com.calvevik.datetime

import app.datetime.DateTimeFormatHelper
import org.joda.time.format.ISODateTimeFormat

interface IDateTimeHelper {
    fun localDateTime(): String
    fun utcDateTime(): String

    companion object {
        fun instance(): IDateTimeHelper {
            return DateTimeFormatHelper(ISODateTimeFormat.dateTimeNoMillis())
        }
    }
}
