/*
 * Header row of narrow weekday titles. It inflates its layout into itself, takes the first seven
 * children of llTitleWeekContainer, and sets each text child from getDayOfWeekNameList, rotated by
 * AppointmentUtils.weekOffset. A child that isn't an AppCompatTextView is skipped and logged as an
 * error.
 */
package com.evdedex.lpappointmentscheduler.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.evdedex.lpappointmentscheduler.R
import com.evdedex.lpappointmentscheduler.logger.LPAppointmentLog
import com.evdedex.lpappointmentscheduler.utils.AppointmentUtils

class LPAppointmentWeekDayView : LinearLayout {

    private val isRightToLeft = resources.getBoolean(R.bool.lp_appointment_is_right_to_left)

    constructor(context: Context) : super(context) {
        initViews(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {

        // Inflate week day layout
        val rootView = LayoutInflater.from(context).inflate(R.layout.lp_appointment_calendar_week_days_layout, this, true) as LinearLayout
        val weekDayContainer = rootView.findViewById<LinearLayout>(R.id.llTitleWeekContainer) as LinearLayout

        val dayOfWeekNameList = AppointmentUtils.getDayOfWeekNameList(context)

        // Loop through each of the child items in XML and set week day titles (S, M, T, W....)
        LPAppointmentLog.d(TAG, "Setting week day titles (S, M, T....")

        for (i in 0..6) {
            // If the container has fewer than seven children, getChildAt returns null, which fails
            // the type check and takes the error branch.
            val child = weekDayContainer.getChildAt(i)
            if (child is AppCompatTextView) {
                // The rotation aligns the titles with the grid's first weekday. With offset 1, i =
                // 0 takes index 1 (Monday) and i = 6 wraps to index 0 (Sunday); with offset 0 the
                // row starts at Sunday.
                child.text = dayOfWeekNameList[(AppointmentUtils.weekOffset + i) % 7]
            } else {
                LPAppointmentLog.e(TAG, "Failed to set week day title.Child element is not of type AppCompatTextView")
            }
        }
    }

    companion object {
        private const val TAG = "LPAppointmentWeekDayView"
    }
}
