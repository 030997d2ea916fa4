/*
 * Shows an appointment picker and sends the chosen slot as a text message. onCreate builds the
 * scheduler info from the JSON extra and attaches the week pager. A tapped day fills the list with
 * one button per slot, and a tapped button notifies the info object. The selection comes back
 * through onAppointmentSelected, which publishes the slot's title and time to the brand in the
 * extra and closes the screen.
 */
package com.evdedex.messaging.ui

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.evdedex.infra.messaging.R
import com.evdedex.lpappointmentscheduler.AppointmentSchedulerOperations
import com.evdedex.lpappointmentscheduler.AppointmentSelectionListener
import com.evdedex.lpappointmentscheduler.LPAppointmentScheduler
import com.evdedex.lpappointmentscheduler.adapters.LPAppointmentWeekViewAdapter
import com.evdedex.lpappointmentscheduler.models.AppointmentSlot
import com.evdedex.lpappointmentscheduler.models.Day
import com.evdedex.lpappointmentscheduler.models.LPAppointmentInfo
import com.evdedex.lpappointmentscheduler.utils.AppointmentUtils
import com.evdedex.lpappointmentscheduler.views.LPAppointmentDateView
import com.evdedex.lpappointmentscheduler.views.LPAppointmentWeekInterface
import com.evdedex.messaging.MessagingFactory
import org.json.JSONObject

/**
 * The appointment scheduler an agent's appointment list opens: weeks of days, the picked day's
 * slots; the picked slot is sent into the conversation.
 */
class AppointmentSchedulerActivity : Activity(), AppointmentSchedulerOperations, LPAppointmentWeekInterface, AppointmentSelectionListener {
    private lateinit var info: LPAppointmentInfo
    private lateinit var slotsView: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lp_appointment_scheduler)
        // A missing extra is read as an empty JSON object.
        info = LPAppointmentScheduler.initialize(this, JSONObject(intent.getStringExtra(EXTRA_APPOINTMENTS) ?: "{}"), this)
        // Paired with the unsubscribe in onDestroy, so the info object stops calling this activity
        // once it is destroyed.
        info.subscribeToAppointmentSelectionChange(this)
        findViewById<TextView>(R.id.lp_appointment_title)!!.text = info.title
        slotsView = findViewById(R.id.lp_slots)!!
        findViewById<ViewPager>(R.id.lp_week_pager)!!.adapter = LPAppointmentWeekViewAdapter(this, info, this)
    }

    override fun onDateSelected(day: Day, dateView: LPAppointmentDateView) {
        // Slots are keyed by the day's date text in this format; a day with no entry leaves the
        // list empty.
        val key = AppointmentUtils.getDateText(day.calendarDay, getString(R.string.lp_appointment_available_date_format), this)
        slotsView.removeAllViews()
        info.appointmentSlots[key]?.forEach { slot ->
            slotsView.addView(Button(this).apply {
                text = "${AppointmentUtils.getTimeText(slot.startTime, "HH:mm", this@AppointmentSchedulerActivity)} ${slot.title}"
                // The tap goes through the info object, which reaches onAppointmentSelected
                // through the subscription made in onCreate.
                setOnClickListener { info.notifyAppointmentSelected(slot) }
            })
        }
    }

    override fun onAppointmentSelected(slot: AppointmentSlot) {
        // Without a brand the screen closes and nothing is sent.
        val brandId = intent.getStringExtra(ConversationActivity.EXTRA_BRAND_ID) ?: return finish()
        val time = AppointmentUtils.getTimeText(slot.startTime, getString(R.string.lp_slot_time_format), this)
        // trim drops the leading space when the title is empty, so an empty title at 10:00 sends
        // just 10:00; with no controller nothing is sent, but the screen still closes.
        MessagingFactory.getInstance().controller?.publishText(brandId, "${slot.title} $time".trim())
        finish()
    }

    override fun onDestroy() {
        info.unsubscribeFromAppointmentSelectionChange(this)
        super.onDestroy()
    }

    companion object {
        const val SCHEDULE_TYPE = "scheduleSlotList"
        const val EXTRA_APPOINTMENTS = "appointments"
    }
}
