/*
 * Fills each ViewPager page with one visible week, binding each day to the date view at the same
 * child index in the week layout. Inactive days are disabled. Active days become clickable and go
 * through onDateClicked, which keeps one highlighted view in currentSelectedDay and reports the
 * selection to the week interface.
 */
package com.evdedex.lpappointmentscheduler.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.evdedex.lpappointmentscheduler.R
import com.evdedex.lpappointmentscheduler.databinding.LpAppointmentCalendarWeekLayoutBinding
import com.evdedex.lpappointmentscheduler.models.LPAppointmentInfo
import com.evdedex.lpappointmentscheduler.views.LPAppointmentDateView
import com.evdedex.lpappointmentscheduler.views.LPAppointmentWeekInterface
import com.evdedex.lpappointmentscheduler.models.Day

internal class LPAppointmentWeekViewAdapter(private val context: Context,
                                   private val lpAppointmentInfo: LPAppointmentInfo?,
                                   private val lpAppointmentWeekInterface: LPAppointmentWeekInterface) :
    PagerAdapter() {

    private var currentSelectedDay: LPAppointmentDateView? = null

    private val isRightToLeft = context.resources.getBoolean(R.bool.lp_appointment_is_right_to_left)

    /**
     * Cleared the first time page 0 is built, so rebuilding that page does not select its first
     * active day again.
     */
    var isFirstActiveDayOfFirstWeek = true

    override fun getCount(): Int {
        return lpAppointmentInfo?.visibleWeeks!!.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // A page is identified by its root view, because instantiateItem returns the same view it
        // adds to the container.
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val weekCalBinding = LpAppointmentCalendarWeekLayoutBinding
            .inflate(LayoutInflater.from(context))
        val weekDaysLayout = weekCalBinding.weekDaysLayout
        if (isRightToLeft) {
            // Mirrors the whole day row horizontally when the resource marks the layout as
            // right-to-left.
            weekDaysLayout.rotationY = 180f
        }
        lpAppointmentInfo?.visibleWeeks?.run {
            get(position).getDays()?.forEachIndexed { index, day ->
                val lpAppointmentDateView =
                    weekDaysLayout.getChildAt(index) as LPAppointmentDateView
                lpAppointmentDateView.setDate(day)
                if (!day.isActiveDay) {
                    lpAppointmentDateView.disableDate()
                } else {
                    lpAppointmentDateView.setClickListener(View.OnClickListener {
                        onDateClicked(day, lpAppointmentDateView)
                    })
                    // The first active day of the first week is selected automatically
                    if (position == 0 && isFirstActiveDayOfFirstWeek) {
                        isFirstActiveDayOfFirstWeek = false
                        onDateClicked(day, lpAppointmentDateView)
                    } else if (lpAppointmentDateView == this@LPAppointmentWeekViewAdapter.currentSelectedDay) {
                        onDateClicked(day, lpAppointmentDateView)
                    }
                }
            }
        }
        container.addView(weekCalBinding.root)
        return weekCalBinding.root
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    internal fun onDateClicked(day: Day, dateView: LPAppointmentDateView) {
        // Clears the old highlight first, so at most one date view looks active, then stores
        // dateView for later reselection.
        currentSelectedDay?.setActive(false)
        dateView.setActive(true)
        currentSelectedDay = dateView
        lpAppointmentWeekInterface.onDateSelected(day, dateView)
    }
}
