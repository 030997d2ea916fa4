/*
 * Receives messages from the messaging SDK's ICMessagingReceiver, lets the base class process each
 * one first, then saves it through ImiConnectMessagingStore; saving is skipped when getInstance
 * returns null.
 */
package uk.co.ee.imi_connect_framework

import android.content.Context
import android.util.Log

import com.galbevel.connect.core.messaging.ICMessage
import com.galbevel.connect.core.messaging.ICMessagingReceiver

import uk.co.ee.imi_connect_framework.utils.ImiConnectMessagingStore

class ImiConnectMessagingReceiver: ICMessagingReceiver() {
    override fun onMessageReceived(context: Context, icMessage: ICMessage) {
        Log.d("ImiConnectFramework", "ImiConnectMessagingReceiver called")
        super.onMessageReceived(context, icMessage)
        ImiConnectMessagingStore.getInstance()?.storeImiMessage(context, icMessage)
    }
}
