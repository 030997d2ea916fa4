/*
 * Builds the conversation screen from the welcome parameters and the messaging controller, then
 * keeps it current. Stored messages are drawn first, and later ones arrive through the
 * controller's message listener. Two local-broadcast receivers update the connection label and
 * publish the texts that structured-content buttons emit. The controller is looked up on each
 * access and may be null; when it is, sending and listing are skipped. A companion weak reference
 * to the latest instance lets close() finish it from outside and lets onDestroy tell whether it is
 * still the current screen.
 */
package com.evdedex.messaging.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evdedex.api.EvdeDexIntents
import com.evdedex.infra.messaging.R
import com.evdedex.lp_structured_content.data.model.actions.DatePickerAction
import com.evdedex.lp_structured_content.data.model.actions.PublishTextAction
import com.evdedex.lpdatepicker.CalendarInitInfo
import org.json.JSONObject
import com.evdedex.lp_structured_content.ui.visitor.StructuredContentContainerOperations
import com.evdedex.lp_structured_content.ui.visitor.ViewBuilderVisitor
import com.evdedex.messaging.Messaging
import com.evdedex.messaging.MessagingFactory
import com.evdedex.messaging.sdk.api.EvdeDex
import java.lang.ref.WeakReference

/**
 * The conversation screen: the welcome message, its quick replies, the connection state and the
 * messages; the consumer types and sends texts. An agent's structured content is rendered, an
 * appointment list opens the appointment scheduler and a date-picker action the date picker.
 */
class ConversationActivity : Activity() {
    private lateinit var brandId: String
    private lateinit var messagesView: LinearLayout
    /**
     * Read again on every use rather than kept, so each call sees whatever controller the factory
     * holds at that moment; every use goes through ?. because it can be null.
     */
    private val messaging: Messaging? get() = MessagingFactory.getInstance().controller

    private val connectionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without the connected extra counts as not connected.
            showConnected(intent.getBooleanExtra(EvdeDexIntents.EXTRA_IS_CONNECTED, false))
        }
    }

    /** A structured-content button that publishes a text. */
    private val publishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without the text extra publishes nothing.
            intent.getStringExtra(PublishTextAction.EXTRA_TEXT)?.let { messaging?.publishText(brandId, it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lp_conversation)
        // Set first so close() can reach this screen; weak so the companion does not keep a
        // finished activity alive.
        current = WeakReference(this)
        // A missing brand extra leaves an empty brand id, which is still passed to every publish
        // and to every screen started from here.
        brandId = intent.getStringExtra(EXTRA_BRAND_ID) ?: ""
        val welcome = EvdeDex.conversationViewParams?.lpWelcomeMessage
        findViewById<TextView>(R.id.lp_welcome_message)!!.text = welcome?.welcomeMessage ?: getString(R.string.lp_welcome_default)
        // Quick replies are shown only as text, their display texts separated by three spaces;
        // with no welcome message or no options the line is empty.
        findViewById<TextView>(R.id.lp_quick_replies)!!.text = welcome?.messageOptions?.joinToString("   ") { it.displayText } ?: ""
        messagesView = findViewById(R.id.lp_messages)!!
        val input = findViewById<EditText>(R.id.lp_input)!!
        findViewById<Button>(R.id.lp_send)!!.setOnClickListener {
            // Trimmed so that a message of only spaces is not sent, and the field is cleared only
            // when something was published.
            val text = input.text.toString().trim()
            if (text.isNotEmpty()) {
                messaging?.publishText(brandId, text)
                input.setText("")
            }
        }
        showConnected(messaging?.isConnected(brandId) == true)
        // History is drawn before the listener is set, so stored messages appear above new ones.
        messaging?.messages?.forEach { show(it) }
        // This replaces any listener an earlier instance set; onDestroy clears it only while this
        // instance is still current.
        messaging?.messageListener = { show(it) }
        val broadcasts = LocalBroadcastManager.getInstance(this)
        broadcasts.registerReceiver(connectionReceiver, IntentFilter(EvdeDexIntents.ACTION_CONNECTION_CHANGED))
        broadcasts.registerReceiver(publishReceiver, IntentFilter(PublishTextAction.ACTION_PUBLISH_TEXT))
    }

    /**
     * Plain text is aligned to the start for agent messages and to the end for the consumer's.
     * Each view is appended at the bottom.
     */
    private fun show(message: Messaging.ConversationMessage) {
        val content = message.structuredContent
        messagesView.addView(when {
            content == null -> TextView(this).apply {
                text = message.text
                textAlignment = if (message.fromAgent) TextView.TEXT_ALIGNMENT_VIEW_START else TextView.TEXT_ALIGNMENT_VIEW_END
            }
            content.optString("type") == AppointmentSchedulerActivity.SCHEDULE_TYPE -> Button(this).apply {
                setText(R.string.lp_choose_time)
                setOnClickListener {
                    startActivity(Intent(this@ConversationActivity, AppointmentSchedulerActivity::class.java)
                        .putExtra(EXTRA_BRAND_ID, brandId).putExtra(AppointmentSchedulerActivity.EXTRA_APPOINTMENTS, content.toString()))
                }
            }
            else -> ViewBuilderVisitor(this, brandId, object : StructuredContentContainerOperations {
                override fun startImageLoading(imageView: ImageView, imageUrl: String) {
                    // Images are not fetched; every image slot shows a stock gallery icon.
                    imageView.setImageResource(android.R.drawable.ic_menu_gallery)
                }

                override fun onCarouselScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onQuickRepliesLoaded() {}

                override fun onStructuredContentLoaded() {}
            }) { action -> if (action is DatePickerAction) openDatePicker(action.getData()) }.build(content)
        })
    }

    /** A date-picker action: "pickerType" single or range, a title, the allowed dates (milliseconds) and the date format. */
    private fun openDatePicker(data: JSONObject) {
        // Missing keys fall back to a single-date picker, an empty title, 0 for each bound and the
        // yyyy-MM-dd format. For example, data holding only a title and minDate yields a maxDate
        // of 0.
        val info = CalendarInitInfo(data.optString("pickerType", "single"), data.optString("title"), data.optLong("minDate"),
            data.optLong("maxDate"), data.optString("dateFormat", "yyyy-MM-dd"))
        startActivity(Intent(this, DatePickerActivity::class.java).putExtra(EXTRA_BRAND_ID, brandId).putExtra(DatePickerActivity.EXTRA_CALENDAR, info))
    }

    private fun showConnected(connected: Boolean) {
        // A null controller or a lost connection both show as connecting.
        findViewById<TextView>(R.id.lp_connection_status)!!.setText(if (connected) R.string.lp_connected else R.string.lp_connecting)
    }

    override fun onDestroy() {
        val broadcasts = LocalBroadcastManager.getInstance(this)
        broadcasts.unregisterReceiver(connectionReceiver)
        broadcasts.unregisterReceiver(publishReceiver)
        // If a newer screen already replaced current, this older one leaves the shared reference
        // and the newer screen's listener untouched.
        if (current?.get() === this) {
            current = null
            messaging?.messageListener = null
        }
        super.onDestroy()
    }

    companion object {
        const val EXTRA_BRAND_ID = "brand_id"
        private var current: WeakReference<ConversationActivity>? = null

        /** Finishes the open conversation screen, if any. */
        @JvmStatic
        fun close() {
            // Does nothing when no screen was opened or the reference was cleared or collected.
            current?.get()?.finish()
        }
    }
}
