/*
 * Shows one month of selectable days from the CalendarInitInfo in the intent and publishes the
 * chosen date text to the conversation of the intent's brand. A single picker publishes on the
 * first tap. A range picker keeps the first tap in rangeStart and publishes both dates on the
 * second tap, and then the screen finishes.
 */
package com.evdedex.messaging.ui

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.evdedex.lpdatepicker.CalendarInitInfo
import com.evdedex.lpdatepicker.CalendarUtils
import com.evdedex.lpdatepicker.Type
import com.evdedex.lpdatepicker.databinding.LpLayoutPagerMonthBinding
import com.evdedex.messaging.MessagingFactory
import java.util.Calendar

/**
 * The date picker a structured-content date-picker action opens: the month of the first allowed
 * date, its allowed days; one date (or, for a range, a first and a last) is sent into the
 * conversation in the action's date format.
 */
class DatePickerActivity : Activity() {
    private lateinit var info: CalendarInitInfo
    private var rangeStart: Calendar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        info = intent.getParcelableExtra(EXTRA_CALENDAR)!!
        val page = LpLayoutPagerMonthBinding.inflate(layoutInflater)
        setContentView(page.root)
        val month = page.cvEventCalendarView
        month.addView(TextView(this).apply { text = info.title })
        val day = CalendarUtils.getCalendarDate(info.minDate)
        month.addView(TextView(this).apply { text = CalendarUtils.getMonthText(day, this@DatePickerActivity) })
        val thisMonth = day.get(Calendar.MONTH)
        var row: LinearLayout? = null
        // Days run from minDate to the end of its month or to maxDate, whichever comes first. For
        // example, a minDate on the 28th of a 31-day month, with maxDate later still, gives
        // buttons 28 to 31.
        while (day.get(Calendar.MONTH) == thisMonth && day.timeInMillis <= info.maxDate) {
            // A new row starts at the first day and after every seventh button, so the rows do not
            // follow weekdays.
            if (row == null || row.childCount == 7) row = LinearLayout(this).also { month.addView(it) }
            // Copied because day keeps advancing, while each button needs its own date.
            val date = day.clone() as Calendar
            row.addView(Button(this).apply {
                text = date.get(Calendar.DAY_OF_MONTH).toString()
                setOnClickListener { pick(date) }
            })
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    private fun pick(date: Calendar) {
        val start = rangeStart
        if (info.type == Type.RANGE && start == null) {
            rangeStart = date
            return
        }
        val text = if (start == null) format(date) else "${format(start)} - ${format(date)}"
        // Without a brand id nothing is published, but the screen still finishes.
        intent.getStringExtra(ConversationActivity.EXTRA_BRAND_ID)?.let { MessagingFactory.getInstance().controller?.publishText(it, text) }
        finish()
    }

    private fun format(date: Calendar) = CalendarUtils.getDateText(date, info.dateFormat, this)

    companion object {
        const val EXTRA_CALENDAR = "calendar"
    }
}
