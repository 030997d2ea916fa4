/*
 * Sorts incoming push broadcasts by their "icmessage" extra: a value of exactly "true" marks a
 * message from the IMI platform, which is only logged. Any other push is rebuilt as a Firebase
 * RemoteMessage, saved through ImiConnectMessagingStore and announced inside the app with a local
 * broadcast carrying its message ID.
 */
package uk.co.ee.imi_connect_framework

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.RemoteMessage

import uk.co.ee.imi_connect_framework.utils.ImiConnectMessagingStore

class GenericMessageReceiver : BroadcastReceiver() {
    companion object {
        const val IC_MESSAGE = "icmessage"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("ImiConnectFramework", "GenericMessageReceiver called")
        val extras = intent?.extras
        if (extras != null) {
            // A missing flag becomes "", so it is handled as a third-party push.
            val icmessage = extras.getString(IC_MESSAGE) ?: ""
            if (icmessage != "true") {
                Log.d("ImiConnectFramework", "GenericMessageReceiver Push notification from external library")
                // The whole extras bundle becomes the message, including the flag itself.
                val message = RemoteMessage(extras)
                Log.d("ImiConnectFramework", message.messageId ?: "")
                if (context != null) {
                    // If getInstance returns null the message is not stored, but the broadcast
                    // below is still sent.
                    ImiConnectMessagingStore.getInstance()?.storeFirebaseMessage(context, message)
                    val messagingIntent = Intent("uk.co.ee.imi_connect_framework.plugins.messaging.NOTIFICATION")
                    messagingIntent.putExtra("notification_google.message_id", message.messageId)
                    // Local broadcasts stay within this process; receivers listen for the action
                    // set above.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(messagingIntent)
                }
            } else {
                Log.d("ImiConnectFramework", "GenericMessageReceiver Message from IMI platform")
            }
        } else {
            Log.w("ImiConnectFramework", "GenericMessageReceiver intent does not have any extra")
        }
    }

}
