package com.evdedex.messaging.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evdedex.api.EvdeDexIntents
import com.evdedex.infra.messaging.R
import com.evdedex.messaging.sdk.api.EvdeDex
import java.lang.ref.WeakReference

/** The conversation screen: the welcome message, its quick replies and the connection state. */
class ConversationActivity : Activity() {

    private val connectionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            showConnected(intent.getBooleanExtra(EvdeDexIntents.EXTRA_IS_CONNECTED, false))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lp_conversation)
        current = WeakReference(this)
        val welcome = EvdeDex.conversationViewParams?.lpWelcomeMessage
        findViewById<TextView>(R.id.lp_welcome_message)!!.text = welcome?.welcomeMessage ?: getString(R.string.lp_welcome_default)
        findViewById<TextView>(R.id.lp_quick_replies)!!.text = welcome?.messageOptions?.joinToString("   ") { it.displayText } ?: ""
        showConnected(false)
        LocalBroadcastManager.getInstance(this).registerReceiver(connectionReceiver, IntentFilter(EvdeDexIntents.ACTION_CONNECTION_CHANGED))
    }

    private fun showConnected(connected: Boolean) {
        findViewById<TextView>(R.id.lp_connection_status)!!.setText(if (connected) R.string.lp_connected else R.string.lp_connecting)
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(connectionReceiver)
        if (current?.get() === this) current = null
        super.onDestroy()
    }

    companion object {
        const val EXTRA_BRAND_ID = "brand_id"
        private var current: WeakReference<ConversationActivity>? = null

        /** Finishes the open conversation screen, if any. */
        @JvmStatic
        fun close() {
            current?.get()?.finish()
        }
    }
}
