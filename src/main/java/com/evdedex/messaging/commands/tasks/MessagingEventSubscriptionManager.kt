package com.evdedex.messaging.commands.tasks

import android.os.Bundle

import com.evdedex.infra.log.LPLog
import com.evdedex.infra.network.socket.SocketManager
import com.evdedex.infra.utils.LocalBroadcast
import com.evdedex.messaging.Messaging
import com.evdedex.messaging.network.socket.requests.SubscribeMessagingEventsRequest

/**
 * This class is responsible of waiting for conversations being "Active" i.e.,
 * messagingEvents messages will be sent to the SDK.
 */
class MessagingEventSubscriptionManager {

    /**
     * Store all subscriptions for dialogIds (externalIds).
     * a subscription will basically wait until it getting a success message from the messaging-event subscription.
     * TRUE = subscribed, waiting for an event.
     * FALSE = got the event, and it was broadcasted.
     * NO VALUE = not subscribed.
     */
    private val subscribedDialogs: HashMap<String, Boolean> = HashMap()

    /**
     * Notify the UI or not.
     */
    private val subscribedDialogUIUpdate: HashMap<String, Boolean> = HashMap()

    /**
     * Start the subscription.
     * The data of this is being used by [onReceivedEvent].
     *
     * @param controller                    Messaging singleton.
     * @param brandID                       brandID this connection is taking place at.
     * @param conversationId                The conversation we are subscribing on.
     * @param dialogId                      The dialog we are subscribing on (meaning that we have at least one entry / msg in its dialog).
     * @param fromSeq                       Start the subscription from this seq. (if you want all is ZERO, -1 is treated as ZERO).
     * @param updateUI                      If false we don't want to show any UI while waiting for this.
     */
    fun addSubscription(controller: Messaging, brandID: String, conversationId: String, dialogId:String, fromSeq:Int = 0, updateUI: Boolean) {
        // -1 and 0 both mean the subscription starts from the beginning.
        val seq = if (fromSeq == -1) 0 else fromSeq
        // Without a connection URL nothing is stored or sent, so a later call can still subscribe
        // this dialog.
        val connectionUrl = controller.mAccountsController.getConnectionUrl(brandID) ?: run {
            LPLog.w(TAG, "The brand (wih ID: $brandID) has no connection URL!")
            return
        }

        // Only the key's presence is checked. A dialog whose event already arrived (FALSE) is not
        // subscribed again until clearAllSubscriptions.
        if (!subscribedDialogs.containsKey(dialogId)) {
            LPLog.w(TAG, "Adding subscription for dialogId: $dialogId from seq: $seq")
            subscribedDialogs[dialogId] = true
            subscribedDialogUIUpdate[dialogId] = updateUI
            val subscribeRequest = SubscribeMessagingEventsRequest(connectionUrl, conversationId, dialogId, seq)
            SocketManager.getInstance().send(subscribeRequest)
        } else {
            LPLog.w(TAG, "Already added subscription for dialogId: $dialogId Subscription already exists!")
        }
    }

    /**
     * Called when an event was received for the dialog.
     * - It will be TRUE if we are subscribed to the dialog.
     * - It will be FALSE if we did not subscribed to the dialog.
     *
     * @param dialogId          The dialog we were subscribed to while waiting for a success response.
     *
     * @return true if we were subscribed to listen to the data.
     */
    fun onReceivedEvent(dialogId: String): Boolean {

        // A dialog that was never added counts as not subscribed.
        val subscribed = subscribedDialogs[dialogId] ?: false
        if (subscribed) {
            LPLog.w(TAG, "onReceivedEvent! sending intent notification received for dialogId: $dialogId")
            val intentData = Bundle()
            intentData.putBoolean(SUCCESS, true)
            // The action is the prefix plus the id, e.g. "MESSAGE_EVENT_COMPLETED" + "d1" gives
            // "MESSAGE_EVENT_COMPLETEDd1". Receivers must build the same string.
            LocalBroadcast.sendBroadcast(MESSAGE_EVENT_COMPLETED + dialogId, intentData)
            // The key is kept but set to false, so a repeated event for this dialog broadcasts
            // nothing and addSubscription still skips it.
            subscribedDialogs[dialogId] = false
        }
        return subscribed
    }

    fun shouldUpdateUI(conversationId: String): Boolean {
        // The first call returns the stored flag (false if none). Every later call returns true.
        val listenToUI = subscribedDialogUIUpdate[conversationId] ?: false
        subscribedDialogUIUpdate[conversationId] = true // later calls for this conversation will update the UI.
        return listenToUI
    }

    fun clearAllSubscriptions() {
        // UI flags are kept. addSubscription overwrites a dialog's flag when that dialog is
        // subscribed again.
        subscribedDialogs.clear()
    }

    companion object {
        private const val TAG = "SubscriptionManager"

        @JvmStatic
        val SUCCESS = "TASK_SUCCESS" // BOOLEAN
        @JvmStatic
        val ERROR_MESSAGE = "TASK_ERROR_MESSAGE"
        @JvmStatic
        val MESSAGE_EVENT_COMPLETED = "MESSAGE_EVENT_COMPLETED"

        /**
         * Broadcasts a failed subscription for the conversation.
         */
        fun onError(conversationId: String) {
            val intentData = Bundle()
            intentData.putBoolean(SUCCESS, false)
            // This uses the same action name as the success broadcast with SUCCESS set to false,
            // so one receiver handles both outcomes.
            LocalBroadcast.sendBroadcast(MESSAGE_EVENT_COMPLETED + conversationId, intentData)
        }
    }
}
