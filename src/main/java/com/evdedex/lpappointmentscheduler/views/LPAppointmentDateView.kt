/*
 * One day cell of the calendar grid. It inflates a layout holding the day-of-month text, shows a
 * Day's date, can grey it out, draws the selection background and forwards clicks. equals and
 * hashCode compare cells by calendar date, so views for the same day match in collections. Because
 * currentDay is lateinit, setDate must run before equals or hashCode; otherwise the property
 * access throws.
 */
package com.evdedex.lpappointmentscheduler.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.evdedex.lpappointmentscheduler.R
import com.evdedex.lpappointmentscheduler.databinding.LpAppointmentWeekDayLayoutBinding
import com.evdedex.lpappointmentscheduler.models.Day
import com.evdedex.lpappointmentscheduler.utils.AppointmentUtils
import java.util.Calendar

class LPAppointmentDateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val dayText: AppCompatTextView
    private lateinit var currentDay: Day

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = LpAppointmentWeekDayLayoutBinding.inflate(inflater, this, true)
        dayText = binding.dayOfMonthText
    }

    fun setDate(day: Day) {
        currentDay = day
        // Calendar.DATE is the day of the month, so a cell shows just a number such as "7".
        dayText.text = day.calendarDay[Calendar.DATE].toString()
    }

    fun disableDate() {
        // Only the text colour changes here; clicks and the background stay as they were.
        dayText.setTextColor(ContextCompat.getColor(context, R.color.lp_appointment_week_day_inactive_text_color))
    }

    fun setClickListener(listener: View.OnClickListener) {
        dayText.setOnClickListener(listener)
    }

    fun setActive(isActive: Boolean) {
        dayText.background = if (isActive)
            context.getDrawable(R.drawable.lp_selected_appointment_date_bg)
        else null
    }

    override fun equals(other: Any?): Boolean {
        // Exact class comparison, so an instance of a subclass never equals this view.
        if(other == null || other::class != LPAppointmentDateView::class){
            return false
        }

        val otherDate = (other as LPAppointmentDateView).currentDay
        return AppointmentUtils.hasSameDate(currentDay.calendarDay, otherDate.calendarDay)
    }

    override fun hashCode(): Int {
        // Built from year and day of year, so any two cells that hasSameDate treats as equal get
        // the same hash, as equals requires.
        var hash = currentDay.calendarDay[Calendar.YEAR]
        hash = 31 * hash + currentDay.calendarDay[Calendar.DAY_OF_YEAR]
        return hash
    }
}
