/*
 * Bridges a Flutter method channel to the IMIconnect SDK, and delivers payloads from tapped push
 * notifications to Dart over two event channels, one for IMI messages and one for other remote
 * messages. Tapped-notification intents (at launch or as new intents) and local broadcasts carry a
 * message id. That id is looked up in ImiConnectMessagingStore, then either emitted through the
 * matching stream's sink or parked in a pending field until the stream's callback flushes it.
 * onAttachedToEngine must run before anything else, because it sets the context and channels the
 * other members read. Method calls are dispatched by name in onMethodCall to private handlers,
 * which answer either at once or from an SDK or Firebase callback.
 */
package uk.co.ee.imi_connect_framework

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import android.util.Log

import androidx.annotation.NonNull
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.galbevel.connect.core.ICConfig
import com.galbevel.connect.core.ICConstants
import com.galbevel.connect.core.ICDeviceProfile
import com.galbevel.connect.core.ICLogger
import com.galbevel.connect.core.IMIconnect
import com.galbevel.connect.core.enums.ICDeviceProfileParam
import com.galbevel.connect.core.enums.ICLogTarget
import com.galbevel.connect.core.enums.ICLogType
import com.galbevel.connect.core.exception.ICException

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import io.flutter.plugin.common.PluginRegistry.NewIntentListener

import uk.co.ee.imi_connect_framework.utils.ImiConnectMessagingStore
import uk.co.ee.imi_connect_framework.utils.ImiConnectUtils

/**
 * Plugin instance that owns the channels, the local broadcast receiver and up to one pending
 * message per stream, acting as engine plugin, activity-aware plugin and new-intent listener at
 * once.
 */
class ImiConnectFrameworkPlugin : FlutterPlugin, MethodCallHandler, ActivityAware,
    NewIntentListener {
    /**
     * Channel names are the keys the Dart side must use, so renaming one breaks that link.
     * ACTION_REMOTE_MESSAGE and EXTRA_REMOTE_MESSAGE_ID are not private, so other code can build
     * the broadcast this plugin listens for. IC_MESSAGE_ID and RM_MESSAGE_ID are intent extra keys
     * checked in that order.
     */
    companion object {
        const val LOG_TAG = "ImiConnectFramework"
        private const val METHODS_CHANNEL = "uk.co.ee.imi_connect_framework/methods_channel"
        private const val IC_CLICKED_PUSH_EVENT_CHANNEL =
            "uk.co.ee.imi_connect_framework/ic_clicked_push_event_channel"
        private const val RM_CLICKED_PUSH_EVENT_CHANNEL =
            "uk.co.ee.imi_connect_framework/rm_clicked_push_event_channel"
        const val ACTION_REMOTE_MESSAGE =
            "uk.co.ee.imi_connect_framework.plugins.messaging.NOTIFICATION"
        const val EXTRA_REMOTE_MESSAGE_ID = "notification_google.message_id"
        private const val IC_MESSAGE_ID = "tid"
        private const val RM_MESSAGE_ID = "google.message_id"
    }

    /**
     * Holds one message when no Dart listener is attached yet; a second tap before a listener
     * arrives overwrites the first.
     */
    private var imiPendingMessageToSend: HashMap<String, Any?>? = null
    private var thirdPartyPendingMessageToSend: HashMap<String, Any?>? = null
    private lateinit var imiConnectMessageStream: ImiConnectMessageStream
    private lateinit var thirdPartyMessageStream: ThirdPartyMessageStream
    private lateinit var context: Context
    private lateinit var channel: MethodChannel
    private lateinit var icEvent: EventChannel
    private lateinit var rmEvent: EventChannel

    /**
     * Builds both streams with callbacks that flush their pending message; this happens before
     * onAttachedToEngine installs them as stream handlers.
     */
    init {
        imiConnectMessageStream = ImiConnectMessageStream { streamImiCachedMessage() }
        thirdPartyMessageStream = ThirdPartyMessageStream { streamThirdPartyCachedMessage() }
    }

    /** Receives locally broadcast remote message ids and streams the stored message. */
    private val localBroadCastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Only ACTION_REMOTE_MESSAGE intents with a non-null id extra reach streamRemoteMessage;
        // anything else is ignored.
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null && intent.action == ACTION_REMOTE_MESSAGE) {
                intent.getStringExtra(EXTRA_REMOTE_MESSAGE_ID)?.let { strId ->
                    streamRemoteMessage(strId)
                }
            }
        }
    }

    /**
     * context is assigned first because the receiver registration below and every handler that
     * touches the SDK or store read it.
     */
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
        context = flutterPluginBinding.applicationContext

        // Setup method channel and listener
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, METHODS_CHANNEL)
        channel.setMethodCallHandler(this)
        // setup event channel for IMI messages and listener
        icEvent = EventChannel(flutterPluginBinding.binaryMessenger, IC_CLICKED_PUSH_EVENT_CHANNEL)
        icEvent.setStreamHandler(imiConnectMessageStream)
        // setup event channel for Third Party messages and listener
        rmEvent = EventChannel(flutterPluginBinding.binaryMessenger, RM_CLICKED_PUSH_EVENT_CHANNEL)
        rmEvent.setStreamHandler(thirdPartyMessageStream)

        // setup local broadcaster listener
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_REMOTE_MESSAGE)
        // Registration here is paired with unregisterReceiver in onDetachedFromEngine; without
        // that, the receiver would outlive the engine.
        LocalBroadcastManager.getInstance(context).registerReceiver(
            localBroadCastReceiver,
            intentFilter
        )
    }

    /**
     * Clearing the handlers stops the engine from calling into this instance after detach.
     */
    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        LocalBroadcastManager.getInstance(binding.applicationContext)
            .unregisterReceiver(localBroadCastReceiver)
        channel.setMethodCallHandler(null)
        icEvent.setStreamHandler(null)
        rmEvent.setStreamHandler(null)
    }

    /**
     * The launch intent is checked first, so a cold start from a tapped notification is streamed
     * or cached before later intents arrive.
     */
    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        streamClickedMessage(binding.activity.intent)
        binding.addOnNewIntentListener(this)

    }

    override fun onDetachedFromActivityForConfigChanges() {
    }

    /**
     * Removing before adding keeps a single registration of this listener on the binding.
     */
    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        binding.removeOnNewIntentListener(this)
        binding.addOnNewIntentListener(this)
    }

    override fun onDetachedFromActivity() {}

    /**
     * Returning false leaves the intent unconsumed, so other listeners still receive it.
     */
    override fun onNewIntent(intent: Intent): Boolean {
        streamClickedMessage(intent)
        return false
    }

    /**
     * Any name not listed gets notImplemented, which Dart sees as a missing-plugin error.
     */
    override fun onMethodCall(call: MethodCall, result: Result) {
        when (call.method) {
            "startup" -> startup(call, result)
            "startupWithConfigFile" -> startupWithConfigFile(call, result)
            "grantType" -> grantType(result)
            "requestPermission" -> requestPermission(result)
            "registerDevice" -> registerDevice(call, result)
            "unregisterDevice" -> unregisterDevice(result)
            "updateUserId" -> updateUserId(call, result)
            "updateCustomerId" -> updateCustomerId(call, result)
            "isUserRegistered" -> isUserRegistered(result)
            "getDeviceProfile" -> getDeviceProfile(result)
            "isStarted" -> isStarted(result)
            "setPushDisabled" -> setPushDisabled(call, result)
            "getNotificationChannelId" -> getNotificationChannelId(result)
            "getSdkVersion" -> getSdkVersion(result)
            "getDeviceId" -> getDeviceId(result)
            "getDeviceToken" -> getDeviceToken(result)
            "shutdown" -> shutdown(result)
            else -> result.notImplemented()
        }
    }

    /**
     * The IMI id wins: if the "tid" extra is present, the "google.message_id" extra is never read.
     * For example, an intent carrying both extras goes only to streamImiMessage; an intent
     * carrying neither does nothing.
     */
    private fun streamClickedMessage(intent: Intent?) {
        // check if intent is coming from clicked push notification for IMI
        var idFromNotification: String? = null
        intent?.getStringExtra(IC_MESSAGE_ID)?.let {
            idFromNotification = it
        }
        idFromNotification?.let { streamImiMessage(it) } ?: run {
            // check if intent is coming from clicked push notification for Remote
            intent?.getStringExtra(RM_MESSAGE_ID)?.let {
                idFromNotification = it
            }
            idFromNotification?.let { streamRemoteMessage(it) }
        }
    }

    /**
     * The stored message is emitted if a sink exists, otherwise cached in imiPendingMessageToSend.
     * In both cases it is then removed from the store, so a repeated intent with the same tid
     * finds nothing. A null store or an unknown id does nothing.
     */
    private fun streamImiMessage(idFromNotification: String) {
        Log.d(LOG_TAG, "streamClickedMessage with tid: $idFromNotification")
        ImiConnectMessagingStore.getInstance()
            ?.let { store ->
                store.getHashMappedImiMessage(context, idFromNotification)
                    ?.let { message ->
                        imiConnectMessageStream.eventsSink?.let { events ->
                            events.success(message)
                        } ?: run {
                            imiPendingMessageToSend = message
                        }
                        ImiConnectMessagingStore.getInstance()
                            ?.removeStoredMessage(context, idFromNotification)
                    }
            }
    }

    /**
     * Shared by tapped intents and the local broadcast receiver; it follows the same
     * emit-or-cache-then-remove sequence as streamImiMessage, but with the third-party stream and
     * pending field.
     */
    private fun streamRemoteMessage(idFromNotification: String) {
        Log.d(LOG_TAG, "streamClickedMessage with google.message_id: $idFromNotification")
        ImiConnectMessagingStore.getInstance()
            ?.let { store ->
                store.getHashMappedRemoteMessage(context, idFromNotification)
                    ?.let { message ->
                        thirdPartyMessageStream.eventsSink?.let { events ->
                            events.success(message)
                        } ?: run {
                            thirdPartyPendingMessageToSend = message
                        }
                        ImiConnectMessagingStore.getInstance()
                            ?.removeStoredMessage(context, idFromNotification)
                    }
            }
    }

    /**
     * The pending field is cleared even when eventsSink is null at this moment, so a cached
     * message is offered at most once.
     */
    internal fun streamImiCachedMessage() {
        imiPendingMessageToSend?.let {
            imiConnectMessageStream.eventsSink?.success(it)
            imiPendingMessageToSend = null
        }
    }

    internal fun streamThirdPartyCachedMessage() {
        thirdPartyPendingMessageToSend?.let {
            thirdPartyMessageStream.eventsSink?.success(it)
            thirdPartyPendingMessageToSend = null
        }
    }

    /**
     * Settings.Secure can return null here, so callers supply their own fallback.
     */
    private fun getAndroidId(): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * The SDK version is prefixed with the platform; an SDK version v is returned to Dart as
     * "Android v".
     */
    private fun getSdkVersion(@NonNull result: Result) {
        val sdkVersion = IMIconnect.getSDKVersion()
        result.success("Android $sdkVersion")
    }

    private fun getNotificationChannelId(result: Result) {
        result.success(ICConstants.DEFAULT_CHANNEL_ID)
    }

    /**
     * Fallback chain: the SDK device id if non-null and non-empty, else ANDROID_ID, else an empty
     * string, so Dart always gets a string.
     */
    private fun getDeviceId(result: Result) {
        IMIconnect.getDeviceId()?.takeIf { it.isNotEmpty() }?.let {
            result.success(it)
        } ?: result.success(getAndroidId() ?: "")
    }

    /**
     * With no profile Dart receives null; otherwise it receives a map with exactly four keys
     * copied from the profile.
     */
    private fun getDeviceProfile(@NonNull result: Result) {
        val device = IMIconnect.getDeviceProfile()
        if (device == null) {
            result.success(null)
            return
        }
        val data = hashMapOf(
            "appUserId" to device.appUserId,
            "customerId" to device.customerId,
            "deviceId" to device.deviceId,
            "isAppUserSystemGenerated" to device.isAppUserSystemGenerated,
        )
        result.success(data)
    }

    /**
     * This call never reports an error: not registered, Firebase not initialized, or a failed
     * token task all yield an empty string. Only a successful task returns the token, and it is
     * answered asynchronously from the listener.
     */
    private fun getDeviceToken(@NonNull result: Result) {
        if (!IMIconnect.isRegistered()) {
            result.success("")
        } else if (!ImiConnectUtils.isFirebaseInitialized()) {
            result.success("")
        } else {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(
                OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Log.w(LOG_TAG, "getDeviceToken error: ${task.exception}")
                        result.success("")
                        return@OnCompleteListener
                    }
                    result.success(task.result)
                })
        }
    }

    /**
     * A null and a blank userId both produce ERR404. An SDK failure produces ERR400 with the
     * exception text. The result is answered only inside the SDK callback.
     */
    private fun updateUserId(call: MethodCall, @NonNull result: Result) {
        val userId = call.argument<String>("userId")
        userId?.let { uid ->
            if (uid.isBlank()) {
                result.error(
                    ImiConnectFlutterErrorCode.ERR404.code,
                    ImiConnectFlutterErrorCode.ERR404.message, "Missing userId parameter"
                )

            } else {
                IMIconnect.updateProfileData(ICDeviceProfileParam.UserId, uid) { _, e: ICException?
                    ->
                    if (e != null) {
                        result.error(
                            ImiConnectFlutterErrorCode.ERR400.code,
                            ImiConnectFlutterErrorCode.ERR400.message, e.localizedMessage ?: ""
                        )
                    } else {
                        result.success(null)
                    }
                }
            }
        } ?: run {
            result.error(
                ImiConnectFlutterErrorCode.ERR404.code,
                ImiConnectFlutterErrorCode.ERR404.message, "Missing userId parameter"
            )
        }
    }


    /**
     * Same validation and error mapping as updateUserId, applied to the customer id profile field.
     */
    private fun updateCustomerId(call: MethodCall, @NonNull result: Result) {
        val customerId = call.argument<String>("customerId")
        customerId?.let { cid ->
            if (cid.isBlank()) {
                result.error(
                    ImiConnectFlutterErrorCode.ERR404.code,
                    ImiConnectFlutterErrorCode.ERR404.message, "Missing customerId parameter"
                )
            } else {
                IMIconnect.updateProfileData(ICDeviceProfileParam.CustomerId, cid) { _, e ->
                    if (e != null) {
                        result.error(
                            ImiConnectFlutterErrorCode.ERR400.code,
                            ImiConnectFlutterErrorCode.ERR400.message, e.localizedMessage ?: ""
                        )
                    } else {
                        result.success(null)
                    }
                }
            }
        } ?: run {
            result.error(
                ImiConnectFlutterErrorCode.ERR404.code,
                ImiConnectFlutterErrorCode.ERR404.message, "Missing customerId parameter"
            )
        }
    }

    private fun isUserRegistered(@NonNull result: Result) {
        result.success(IMIconnect.isRegistered())
    }

    private fun isStarted(@NonNull result: Result) {
        result.success(IMIconnect.isStarted())
    }

    /**
     * Reports "authorized" or "denied" from the app's current notification setting without
     * prompting the user.
     */
    private fun grantType(result: Result) {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            result.success("authorized")
        } else {
            result.success("denied")
        }
    }

    /**
     * If the SDK is already started this succeeds without validating any argument. Otherwise
     * appId, clientKey and environment are checked in that order and only the first missing one is
     * reported as ERR400. debugLog defaults to false.
     */
    private fun startup(call: MethodCall, result: Result) {
        if (IMIconnect.isStarted()) {
            result.success(null)
            return
        }

        val appId: String = call.argument<String>("appId")
            ?: return result.error(
                ImiConnectFlutterErrorCode.ERR400.code,
                ImiConnectFlutterErrorCode.ERR400.message,
                "Missing IMI Connect appId"
            )
        val clientKey = call.argument<String>("clientKey")
            ?: return result.error(
                ImiConnectFlutterErrorCode.ERR400.code,
                ImiConnectFlutterErrorCode.ERR400.message,
                "Missing IMI Connect clientKey"
            )
        val environmentStr = call.argument<String>("environment")
            ?: return result.error(
                ImiConnectFlutterErrorCode.ERR400.code,
                ImiConnectFlutterErrorCode.ERR400.message,
                "Missing IMI Connect environment"
            )
        // Built from the three strings; only its icConfig is passed on.
        val config = ImiConnectConfig(
            appId = appId,
            clientKey = clientKey,
            environmentStr = environmentStr
        )

        val debugLog = call.argument<Boolean>("debugLog") ?: false

        // Only ICException is caught and mapped to ERR500; other exceptions escape to the channel.
        try {
            commonStartup(config.icConfig, debugLog)
            result.success(null)
        } catch (ex: ICException) {
            result.error(
                ImiConnectFlutterErrorCode.ERR500.code,
                ImiConnectFlutterErrorCode.ERR500.message,
                ex.localizedMessage ?: ""
            )
        }
    }

    /**
     * The config file is read and parsed before the started check, so a missing or malformed file
     * returns ERR400 even when the SDK is already running. On success, both branches return the
     * config's appId.
     */
    private fun startupWithConfigFile(call: MethodCall, result: Result) {
        val configFilePath = call.argument<String>("configFile")
            ?: return result.error(
                ImiConnectFlutterErrorCode.ERR400.code,
                ImiConnectFlutterErrorCode.ERR400.message,
                "Missing IMI Connect config file"
            )
        val config = ImiConnectConfig.fromAsset(configFilePath, context)
            ?: return result.error(
                ImiConnectFlutterErrorCode.ERR400.code,
                ImiConnectFlutterErrorCode.ERR400.message,
                "IMI connect config file wrong format"
            )

        val debugLog = call.argument<Boolean>("debugLog") ?: false

        if (IMIconnect.isStarted()) {
            result.success(config.icConfig.appId)
            return
        }

        try {
            commonStartup(config.icConfig, debugLog)
            result.success(config.icConfig.appId)
        } catch (ex: ICException) {
            result.error(
                ImiConnectFlutterErrorCode.ERR500.code,
                ImiConnectFlutterErrorCode.ERR500.message,
                ex.localizedMessage ?: ""
            )
        }
    }


    /**
     * Debug logging is set up before IMIconnect.startup when requested. ICException from startup
     * propagates to both callers, which map it to ERR500.
     */
    @Throws(ICException::class)
    private fun commonStartup(icConfig: ICConfig, debugLog: Boolean = false) {
        // Setup debug logging
        if (debugLog) {
            ICLogger.startup(context)
            ICLogger.setLogOptions(ICLogType.Debug, ICLogTarget.Console)
        }

        // Startup the IMI Connect Framework
        IMIconnect.startup(context, icConfig)
    }

    /**
     * Always answers true without asking the user.
     */
    private fun requestPermission(result: Result) {
        result.success(true)
    }

    /**
     * Device id comes from ANDROID_ID, falling back to ICDeviceProfile.getDefaultDeviceId();
     * appUserId is passed only when supplied. Already registered, or Firebase not initialized,
     * both answer success without calling register.
     */
    private fun registerDevice(call: MethodCall, @NonNull result: Result) {
        if (IMIconnect.isRegistered()) {
            result.success(null)
            return
        }

        val androidId = getAndroidId()
        val appUserId = call.argument<String>("appUserId")
        val profile: ICDeviceProfile = if (appUserId == null) {
            ICDeviceProfile(androidId ?: ICDeviceProfile.getDefaultDeviceId())
        } else {
            ICDeviceProfile(androidId ?: ICDeviceProfile.getDefaultDeviceId(), appUserId)
        }

        if (!ImiConnectUtils.isFirebaseInitialized()) {
            result.success(null)
        } else {
            IMIconnect.register(profile) { _, e: ICException? ->
                if (e != null) {
                    result.error(
                        ImiConnectFlutterErrorCode.ERR400.code,
                        ImiConnectFlutterErrorCode.ERR400.message, e.localizedMessage ?: ""
                    )
                } else {
                    // The result is sent before the disabledPush flag is stored, and the flag is
                    // set only when the argument is explicitly true.
                    result.success(null)
                    val disabledPush = call.argument<Boolean>("disabledPush")
                    if (disabledPush != null && disabledPush) {
                        ImiConnectMessagingStore.getInstance()?.setDisabledPush(context, true)
                    }
                }
            }
        }
    }

    /**
     * The disabled-push flag is reset to false before the registration check, so it is cleared
     * even when the device was never registered.
     */
    private fun unregisterDevice(@NonNull result: Result) {
        ImiConnectMessagingStore.getInstance()?.setDisabledPush(context, false)

        if (!IMIconnect.isRegistered()) {
            result.success(null)
            return
        }

        IMIconnect.unregister { _, e: ICException? ->
            if (e != null) {
                result.error(
                    ImiConnectFlutterErrorCode.ERR400.code,
                    ImiConnectFlutterErrorCode.ERR400.message, e.localizedMessage ?: ""
                )
            } else {
                result.success(null)
            }
        }
    }

    /**
     * A missing "value" argument yields ERR400. If the store instance is null, the flag is not
     * saved but success is still returned.
     */
    private fun setPushDisabled(call: MethodCall, result: Result) {
        val disabledPush = call.argument<Boolean>("value")
            ?: return result.error(
                ImiConnectFlutterErrorCode.ERR400.code,
                ImiConnectFlutterErrorCode.ERR400.message,
                "Missing disable value for push"
            )
        ImiConnectMessagingStore.getInstance()?.setDisabledPush(context, disabledPush)
        result.success(null)
    }

    /**
     * The result is answered only when the SDK invokes the shutdown callback.
     */
    private fun shutdown(@NonNull result: Result) {
        IMIconnect.shutdown { result.success(null) }
    }
}
