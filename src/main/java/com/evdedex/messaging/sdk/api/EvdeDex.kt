/*
 * Host-app facade over the messaging controller that MessagingFactory holds. initialize must run
 * first: it records the brand and creates the controller, and until then the calls that need them
 * return false, do nothing or report an error. The conversation calls open the conversation screen
 * and connect. The push calls wrap PusherRegistrationCommand and turn incoming push data into a
 * PushMessage and a notification. logOut unregisters push when the stored flag says so, then
 * clears the brand's state.
 */
package com.evdedex.messaging.sdk.api

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.evdedex.api.EvdeDexCallback
import com.evdedex.infra.ConversationViewParams
import com.evdedex.infra.ICallback
import com.evdedex.infra.Infra
import com.evdedex.infra.InitEvdeDexProperties
import com.evdedex.infra.auth.LPAuthenticationParams
import com.evdedex.infra.log.LPLog
import com.evdedex.infra.managers.PreferenceManager
import com.evdedex.messaging.Messaging
import com.evdedex.messaging.MessagingFactory
import com.evdedex.messaging.commands.pusher.GetIsPusherRegisteredCommand
import com.evdedex.messaging.commands.pusher.PusherRegistrationCommand
import com.evdedex.messaging.sdk.api.callbacks.LogoutEvdeDexCallback
import com.evdedex.messaging.sdk.api.model.ConsumerProfile
import com.evdedex.messaging.sdk.api.model.PushMessage
import com.evdedex.messaging.ui.ConversationActivity
import com.evdedex.monitoring.sdk.api.EvdedexMonitoring

/** The messaging SDK's entry point for the host app. */
object EvdeDex {
    private const val TAG = "EvdeDex"
    const val SDK_VERSION = "1.0.0"
    private const val PUSH_CHANNEL_ID = "evdedex_messages"

    /**
     * Set only by a successful initialize; showConversation, reconnect and isPusherRegistered use
     * it, while push registration and logOut take the brand as a parameter.
     */
    @Volatile
    private var brandId: String? = null
    @Volatile
    var conversationViewParams: ConversationViewParams? = null
        private set

    /**
     * Read anew on each call, so it is null until initialize runs and again after the factory is
     * cleared.
     */
    private val controller: Messaging? get() = MessagingFactory.getInstance().controller

    @JvmStatic
    fun getSDKVersion() = SDK_VERSION

    /** Starts the SDK for a brand (and monitoring, when its params are given); the callback runs on the main thread. */
    @JvmStatic
    fun initialize(context: Context, properties: InitEvdeDexProperties): Boolean {
        // Infra is set up before the brand check because even the failure callback is posted
        // through it.
        Infra.instance.init(context)
        val brand = properties.brandId
        if (brand.isNullOrEmpty()) {
            // A null or empty brand fails without touching the stored brand or controller; a null
            // init callback is skipped.
            Infra.instance.postOnMainThread(Runnable { properties.initCallBack?.onInitFailed(IllegalArgumentException("Missing brand id")) })
            return false
        }
        brandId = brand
        MessagingFactory.getInstance().init(context)
        Infra.instance.consumerManager.loadConsumer(brand)
        properties.monitoringInitParams?.let { EvdedexMonitoring.initMonitoring(context, brand, it.appInstallId) }
        Infra.instance.postOnMainThread(Runnable { properties.initCallBack?.onInitSucceed() })
        return true
    }

    @JvmStatic
    fun setCallback(callback: EvdeDexCallback?) {
        controller?.mEventsProxy?.callback = callback
    }

    /** Opens the conversation screen over [activity] and connects the consumer. */
    @JvmStatic
    fun showConversation(activity: Activity?, authenticationParams: LPAuthenticationParams?, params: ConversationViewParams?): Boolean {
        val messaging = controller ?: return false
        val brand = brandId ?: return false
        if (activity == null) return false
        // Null params fall back to a default instance, whose campaign info is then handed to the
        // controller.
        conversationViewParams = params ?: ConversationViewParams()
        messaging.campaignInfo = conversationViewParams?.campaignInfo
        messaging.conversationWanted = true
        // The screen gets the brand as an extra; the appointment scheduler later reads the same
        // key to publish into this brand.
        activity.startActivity(Intent(activity, ConversationActivity::class.java).putExtra(ConversationActivity.EXTRA_BRAND_ID, brand))
        messaging.connect(brand, authenticationParams, null, false)
        return true
    }

    /** Closes the conversation screen, if open. */
    @JvmStatic
    fun hideConversation(activity: Activity?) {
        ConversationActivity.close()
    }

    @JvmStatic
    fun reconnect(authenticationParams: LPAuthenticationParams?) {
        val brand = brandId ?: return
        controller?.connect(brand, authenticationParams, null, false)
    }

    @JvmStatic
    fun setUserProfile(profile: ConsumerProfile) {
        controller?.userProfile = profile.toUserProfile()
    }

    @JvmStatic
    fun isPusherRegistered(deviceToken: String, appId: String, authenticationParams: LPAuthenticationParams?, callback: ICallback<Boolean, Exception>) {
        val messaging = controller
        val brand = brandId
        // When the SDK is not initialized, the error reaches the callback at once on the caller's
        // thread, not posted to the main thread as command results are.
        if (messaging == null || brand == null) return callback.onError(IllegalStateException("SDK not initialized"))
        GetIsPusherRegisteredCommand(messaging, brand, deviceToken, appId, authenticationParams, callback).execute()
    }

    @JvmStatic
    fun registerLPPusher(brandId: String, appId: String, deviceToken: String, authenticationParams: LPAuthenticationParams?, callback: ICallback<Void, Exception>) {
        val messaging = controller ?: return callback.onError(IllegalStateException("SDK not initialized"))
        // Uses the brand passed in, which may differ from the one given to initialize.
        PusherRegistrationCommand(messaging, brandId, appId, deviceToken, authenticationParams, callback).execute()
    }

    @JvmStatic
    fun unregisterLPPusher(brandId: String, appId: String, callback: ICallback<Void, Exception>) {
        val messaging = controller ?: return callback.onError(IllegalStateException("SDK not initialized"))
        // A null token makes the command unregister; with null auth params, any connection it
        // needs starts without them.
        PusherRegistrationCommand(messaging, brandId, appId, null, null, callback).execute()
    }

    /**
     * Reads a push's data: the SDK's own pushes carry its brand id and a message. Shows it as a
     * notification when asked. Null when the push is not the SDK's or not for [brandId].
     */
    @JvmStatic
    fun handlePushMessage(context: Context, data: Map<String, String>?, brandId: String?, showNotification: Boolean): PushMessage? {
        val brand = data?.get("brandId")
        val message = data?.get("message")
        // For example, data with brandId b1 and a message matches only when brandId is b1; another
        // brand, a null brandId or a missing key gives null.
        if (brand == null || message == null || brand != brandId) return null
        val push = PushMessage(brand, message, data["conversationId"])
        if (showNotification) notify(context, push)
        return push
    }

    private fun notify(context: Context, push: PushMessage) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android O, and creating one that already exists
        // leaves it as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(PUSH_CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_HIGH))
        }
        val builder = NotificationCompat.Builder(context, PUSH_CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.stat_notify_chat)
            .setContentText(push.message)
            .setAutoCancel(true)
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            // Tapping opens the app's launcher activity when it has one; recent Android versions
            // require a mutability flag on pending intents.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE))
        }
        // The id comes from the brand, so a new push for the same brand replaces the notification
        // already shown for it.
        manager.notify(push.brandId.hashCode(), builder.build())
    }

    /**
     * Signs the consumer out: removes the push registration when there is one, then forgets the
     * account, the consumer and the stored values. The callback runs on the main thread.
     */
    @JvmStatic
    fun logOut(context: Context, brandId: String, appId: String, callback: LogoutEvdeDexCallback) {
        val messaging = controller
        // Without a controller nothing is cleared, and the failure is posted to the main thread.
        if (messaging == null) {
            Infra.instance.postOnMainThread(Runnable { callback.onLogoutFailed() })
            return
        }
        // Closes the screen and disconnects before forgetting the account, the consumer, the
        // stored values and monitoring, then reports success.
        val clear = Runnable {
            ConversationActivity.close()
            messaging.disconnect(brandId)
            messaging.mAccountsController.clear(brandId)
            Infra.instance.consumerManager.clearConsumer(brandId)
            PreferenceManager.getInstance().clearAll(brandId)
            EvdedexMonitoring.clear()
            LPLog.d(TAG, "Logged out of $brandId")
            callback.onLogoutSucceed()
        }
        // PusherRegistrationCommand sets this flag after a successful register; only then is an
        // unregister sent.
        if (PreferenceManager.getInstance().getBooleanValue(PusherRegistrationCommand.IS_PUSHER_REGISTERED, brandId, false)) {
            unregisterLPPusher(brandId, appId, object : ICallback<Void, Exception> {
                override fun onSuccess(value: Void?) = clear.run()
                // A failed unregister is logged, and logout still goes ahead.
                override fun onError(exception: Exception?) {
                    LPLog.w(TAG, "Push unregistration failed on logout", exception)
                    clear.run()
                }
            })
        } else {
            // Posted so that clearing runs on the main thread here too, as it does on the
            // unregister path, whose callback arrives on the main thread.
            Infra.instance.postOnMainThread(clear)
        }
    }
}
