/*
 * Shared string constants for push-notification intent extras and actions and for the notification
 * channel, read through the companion object without an instance.
 */
package com.bt.live_person_framework

class EvdeDexUtils {
    companion object {
        // Push Notification
        const val LP_TYPE: String = "EvdeDex"
        /**
         * Key of an intent extra; LP_TYPE above is a value stored under a key.
         */
        const val EXTRA_TYPE: String = "Type"
        const val EXTRA_REMOTE_MESSAGE_PAYLOAD: String = "extra_remote_message_payload"
        const val ACTION_MESSAGE_CLICKED: String = "action_message_clicked"

        // Notification Channel
        const val NOTIFICATION_CHANNEL_ID: String = "Live Person"
        const val NOTIFICATION_CHANNEL_NAME: String = "Live Person"
        const val NOTIFICATION_CHANNEL_DESCRIPTION: String = "Live Person"
    }
}
