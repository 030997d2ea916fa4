/*
 * Groups compile-time string constants in a companion object, read as SprinklrUtils.X without an
 * instance.
 */
package android.src.main.kotlin.com.bt.sprinklr_framework

class SprinklrUtils {
    companion object{
        const val SPRINKLR_TYPE = "Sprinklr"
        const val EXTRA_TYPE = "Type"
        /**
         * The channel id, name and description all equal the type marker's value.
         */
        const val NOTIFICATION_CHANNEL_ID = "Sprinklr"
        const val NOTIFICATION_CHANNEL_DESCRIPTION = "Sprinklr"
        const val NOTIFICATION_CHANNEL_NAME = "Sprinklr"
        const val EXTRA_REMOTE_MESSAGE_PAYLOAD = "extra_remote_message_payload"
        const val ACTION_MESSAGE_CLICKED = "action_message_clicked"
    }
}
