/*
 * Formats the current instant with one injected Joda formatter, either in UTC or in the default
 * time zone.
 */
package app.datetime

import com.calvevik.datetime.IDateTimeHelper
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormatter

class DateTimeFormatHelper(@JvmField val formatter: DateTimeFormatter) : IDateTimeHelper {

    override fun utcDateTime(): String {
        return DateTime(DateTimeZone.UTC).toString(formatter)
    }

    override fun localDateTime(): String {
        return DateTime.now().toString(formatter)
    }
}
