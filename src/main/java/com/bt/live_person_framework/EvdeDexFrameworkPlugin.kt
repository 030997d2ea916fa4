/*
 * Connects a Flutter method channel and two event channels to the EvdeDex messaging and monitoring
 * SDK on Android. Each method call is routed by onMethodCall to a handler. The handler decodes the
 * call arguments with Moshi into model classes, calls EvdeDex, and completes the Flutter Result,
 * usually from an SDK callback posted to the main thread. Outbound data takes two paths: SDK
 * events go through evdeDexEventManager, and a Boolean is streamed when an intent with Type
 * "EvdeDex" opens or re-enters the activity. That Boolean is held in evdeDexMessageToSend until a
 * listener subscribes. onAttachedToEngine must run first, because it sets mContext and the
 * channels that every later call relies on.
 */
package com.bt.live_person_framework

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.RingtoneManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.annotation.NonNull
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bt.live_person_framework.models.ConversationParams
import com.bt.live_person_framework.models.ConversationsHistoryStateToDisplayAdapter
import com.bt.live_person_framework.models.HandlePushMessage
import com.bt.live_person_framework.models.InitializationParams
import com.bt.live_person_framework.models.IsRegisteredForPushes
import com.bt.live_person_framework.models.LPConversationHistoryMaxDaysDateTypeAdapter
import com.bt.live_person_framework.models.MessageFrequencyAdapter
import com.bt.live_person_framework.models.RegisterForPushes
import com.evdedex.api.EvdeDexIntents
import com.evdedex.infra.CampaignInfo
import com.evdedex.infra.ConversationViewParams
import com.evdedex.infra.ICallback
import com.evdedex.infra.InitEvdeDexProperties
import com.evdedex.infra.MonitoringInitParams
import com.evdedex.infra.auth.LPAuthenticationParams
import com.evdedex.infra.auth.LPAuthenticationType
import com.evdedex.infra.callbacks.InitEvdeDexCallBack
import com.evdedex.messaging.LpError
import com.evdedex.messaging.sdk.api.EvdeDex
import com.evdedex.messaging.sdk.api.callbacks.LogoutEvdeDexCallback
import com.evdedex.messaging.sdk.api.model.ConsumerProfile
import com.evdedex.monitoring.model.LPMonitoringIdentity
import com.evdedex.monitoring.sdk.api.EvdedexMonitoring
import com.evdedex.monitoring.sdk.callbacks.EngagementCallback
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import com.evdedex.monitoring.sdk.responses.LPEngagementResponse
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi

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

import unnamed.CampaignParams

/**
 * Registered once per Flutter engine. It also acts as a NewIntentListener, so notification taps
 * that arrive while the activity is running reach onNewIntent.
 */
class EvdeDexFrameworkPlugin : FlutterPlugin, MethodCallHandler, ActivityAware, NewIntentListener {
    companion object {
        /**
         * The Dart side must open an EventChannel with exactly this name to receive the
         * notification-opened flags.
         */
        private const val LP_CLICKED_PUSH_EVENT_CHANNEL =
            "com.bt.live_person_framework/lp_clicked_push_event_channel"
    }
    /**
     * Assigned in onAttachedToEngine; as a lateinit property, any access before that throws.
     */
    private lateinit var channel: MethodChannel

    /**
     * Carries SDK events. Its stream handler is evdeDexEventManager, which receives those events
     * from EvdeDex once initialisation succeeds.
     */
    private lateinit var event: EventChannel

    /**
     * Carries the Boolean notification-opened flag, with onMessageOpened as its stream handler.
     */
    private lateinit var evdeDexEvent: EventChannel

    /**
     * Null before the first attach, after a detach and between a config-change detach and
     * reattach. Handlers that pass it to EvdeDex may therefore pass null.
     */
    private var activity: Activity? = null

    /**
     * SDK callbacks may arrive on other threads, while a Flutter Result has to be answered on the
     * platform thread. Every asynchronous reply is therefore posted through this main-looper
     * handler.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Holds the application context rather than the activity. It is used for SDK calls,
     * notifications and the local broadcast registration.
     */
    private lateinit var mContext: Context

    /**
     * A single instance serves three roles: the stream handler of the events channel, the SDK
     * callback set in onInitSucceed, and the target of the test* hooks.
     */
    private val evdeDexEventManager = EvdeDexEventManager()
    /**
     * The stream is handed streamThirdPartyCachedMessage so it can flush the flag held in
     * evdeDexMessageToSend.
     */
    private var onMessageOpened = EvdeDexPushMessageStream(this::streamThirdPartyCachedMessage)
    /**
     * Holds at most one pending flag while no listener is attached. A newer flag overwrites an
     * older one, and null means nothing is pending.
     */
    private var evdeDexMessageToSend: Boolean? = null
    /**
     * Replaced on every showConversation call and read by the broadcast receiver when it
     * reconnects. It stays null until showConversation has run once.
     */
    private var lpAuthenticationParamsGlobal: LPAuthenticationParams? = null
    /**
     * Used both in the IntentFilter registered in onAttachedToEngine and in the match inside
     * onReceive, so those two places stay in step.
     */
    private val LP_ON_ERROR_TYPE_INTENT_ACTION = "LP_ON_ERROR_TYPE_INTENT_ACTION"
    /**
     * Two independent when blocks check the same action, and each action matches at most one of
     * them.
     */
    private val lpLocalBroadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                LP_ON_ERROR_TYPE_INTENT_ACTION -> {
                    // Reconnect on identity provider errors
                    if (intent.let { EvdeDexIntents.getErrorType(it) } == LpError.IDP) {
                        // If showConversation has not run yet, the stored params are still null
                        // and null is what gets passed here.
                        EvdeDex.reconnect(lpAuthenticationParamsGlobal)
                    }
                }
            }
            when (intent?.action) {
                "LP_ON_CONNECTION_CHANGED_INTENT_ACTION" -> {
                    // A null extras bundle yields null, and a missing key yields false from
                    // getBoolean. Only an explicit true reaches the cancel step.
                    val connectionStatus = intent.extras?.getBoolean("LP_IS_CONNECTED_INTENT_BOOLEAN_EXTRA")
                    if (connectionStatus == true) {
                        val nBM =
                            mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        // cancelAll removes every notification this app has posted, not only
                        // EvdeDex ones, once the connection reports true.
                        nBM.cancelAll()
                    }
                }
            }
        }
    }


    override fun onAttachedToEngine(@NonNull flutterPluginBinding: FlutterPluginBinding) {
        // mContext is set before anything else because the LocalBroadcastManager registration
        // below needs it.
        mContext = flutterPluginBinding.applicationContext
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "com.bt.live_person_framework")
        event = EventChannel(flutterPluginBinding.binaryMessenger, "com.bt.live_person_framework/events")
        channel.setMethodCallHandler(this)
        event.setStreamHandler(evdeDexEventManager)
        evdeDexEvent = EventChannel(flutterPluginBinding.binaryMessenger, LP_CLICKED_PUSH_EVENT_CHANNEL)
        // Once the Dart side listens, onMessageOpened receives a sink and can flush any cached
        // flag through streamThirdPartyCachedMessage.
        evdeDexEvent.setStreamHandler(onMessageOpened)

        val intentFilter = IntentFilter()
        intentFilter.addAction("LP_ON_CONNECTION_CHANGED_INTENT_ACTION")
        intentFilter.addAction(LP_ON_ERROR_TYPE_INTENT_ACTION)
        val evdeDexLocalBroadcastManager: LocalBroadcastManager = LocalBroadcastManager.getInstance(mContext)
        // LocalBroadcastManager delivers only broadcasts sent through the same manager in this
        // process, so the receiver never sees system-wide broadcasts.
        evdeDexLocalBroadcastManager.registerReceiver(lpLocalBroadCastReceiver, intentFilter)
    }

    override fun onMethodCall(@NonNull call: MethodCall, @NonNull result: MethodChannel.Result) {
        // Each handler answers the Result exactly once, either directly or from a posted callback.
        // Method names not listed here get notImplemented.
        when (call.method) {
            "getSdkVersion" -> getSdkVersion(result)
            "configure" -> configure(call.arguments, result)
            "initialize" -> initialize(call.arguments, result)
            "showConversation" -> showConversation(call.arguments, result)
            "removeConversation" -> removeConversation(result)
            "registerForPushes" -> registerForPushes(call.arguments, result)
            "isRegisteredForPushes" -> isRegisteredForPushes(call.arguments, result)
            "unRegisterForPushes" -> unRegisterForPushes(call.arguments, result)
            "handlePushMessage" -> handlePushMessage(call.arguments, result)
            "logout" -> logout(call.arguments, result)
            "testTokenExpired" -> testTokenExpired(result)
            "testOnError" -> testOnError(result)
            "testOnConnectionChanged" -> testOnConnectionChanged(result)
            "testSdkObsoleteVersion" -> testSdkObsoleteVersion(result)
            "testSdkAuthenticationFailed" -> testSdkAuthenticationFailed(result)
            "closeConversationIfRunning" -> closeConversationIfRunning(result)
            "displayNotification" -> displayNotification(call.arguments, result)
            else -> result.notImplemented()
        }
    }

    override fun onDetachedFromEngine(@NonNull binding: FlutterPluginBinding) {
        // This clears the method handler and the clicked-push stream handler.
        channel.setMethodCallHandler(null)
        evdeDexEvent.setStreamHandler(null)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        // This path handles a cold start: the intent that launched the activity is inspected here,
        // while taps during a running session come through onNewIntent.
        activity = binding.activity
        binding.addOnNewIntentListener(this)
        // When the activity was launched from a EvdeDex notification tap, the flag false is
        // streamed.
        val type = activity?.intent?.getStringExtra("Type")
        // Only the Type extra is checked. The payload read below goes to streamEvdeDexMessage,
        // which forwards just the flag.
        if (type != null) {
            if (type == "EvdeDex") {
                val value = activity?.intent?.getStringExtra("extra_remote_message_payload")
                streamEvdeDexMessage(value, false)

            }
        }

        if (type != null) {
            if (type == "EvdeDex") {
                val value = activity?.intent?.getStringExtra("extra_remote_message_payload")
                streamEvdeDexMessage(value, false)

            }
        }
    }

    override fun onDetachedFromActivityForConfigChanges() {
        // Cleared during a configuration change, so calls made before reattachment see no
        // activity.
        activity = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        activity = binding.activity
        // A reattach supplies a new binding, so the new-intent listener is added again on it.
        binding.addOnNewIntentListener(this)
    }

    override fun onDetachedFromActivity() {
        activity = null
    }

    /**
     * The payload argument is not forwarded; only loadOnUpdate reaches Dart. For example, on a
     * cold start before Dart listens, false is stored. When the listener attaches,
     * streamThirdPartyCachedMessage emits false and clears the field.
     */
    private fun streamEvdeDexMessage(payload: String?, loadOnUpdate: Boolean?) {
        if (onMessageOpened.eventsSink == null) {
            evdeDexMessageToSend = loadOnUpdate

        } else {
            onMessageOpened.eventsSink?.success(loadOnUpdate)
        }
    }

    /**
     * This is internal so that EvdeDexPushMessageStream can call it through the function
     * reference. The cached value is cleared only after it is sent, and nothing is emitted when
     * the field is null.
     */
    internal fun streamThirdPartyCachedMessage() {
        evdeDexMessageToSend?.let {
            onMessageOpened.eventsSink?.success(it)
            evdeDexMessageToSend = null
        }
    }

    private fun getSdkVersion(result: Result) {
        val sdkVersion = EvdeDex.getSDKVersion()
        // The platform name is prefixed so the Dart caller gets a string of the form "Android "
        // followed by the SDK version.
        result.success("Android $sdkVersion")
    }

    private fun configure(@Suppress("UNUSED_PARAMETER") arguments: Any, result: Result) {
        // No configuration is applied; the call is acknowledged with null.
        result.success(null)
    }

    private fun initialize(call: Any, result: Result) {
        // When decoding fails, decodeInitParams has already answered the Result, so returning here
        // keeps the reply to one.
        val initParams = decodeInitParams(call, result) ?: return

        // The app install ID is the only value passed to the monitoring init params.
        val monitoringInitParams = MonitoringInitParams(initParams.appInstallID)

        val accountToInitialize = initParams.brandID
        val properties = InitEvdeDexProperties(
            accountToInitialize,
            mContext.packageName,
            monitoringInitParams,
            object : InitEvdeDexCallBack {
                override fun onInitSucceed() {
                    // The SDK callback is only registered once initialisation succeeds, so SDK
                    // events then reach evdeDexEventManager.
                    EvdeDex.setCallback(evdeDexEventManager)
                    handler.post {
                        result.success(null)
                    }
                }

                override fun onInitFailed(e: Exception?) {
                    handler.post {
                        // When the SDK gives no exception, the error details are an empty string.
                        result.error(EvdeDexFlutterErrorCode.ERR500.code, EvdeDexFlutterErrorCode.ERR500.message, e?.message ?: "")
                    }
                }
            }
        )
        // The Result is completed later by one of the two callbacks above, not by this method.
        EvdeDex.initialize(mContext, properties)
    }

    private fun showConversation(call: Any, result: Result) {
        // The custom adapters let Moshi map the frequency, history-days and history-state fields
        // of ConversationParams into SDK types.
        val moshi = Moshi.Builder()
            .add(MessageFrequencyAdapter)
            .add(LPConversationHistoryMaxDaysDateTypeAdapter)
            .add(ConversationsHistoryStateToDisplayAdapter)
            .build()
        try {
            val conversationParams = moshi.adapter(ConversationParams::class.java).fromJsonValue(call)
            // fromJsonValue returns null for null arguments. That case is answered with ERR404,
            // while malformed input throws and is caught below.
            if (conversationParams == null) {
                result.error(EvdeDexFlutterErrorCode.ERR404.code, EvdeDexFlutterErrorCode.ERR404.message, "Error during deserialize ConversationParams")
                return
            }
            val consumerId = conversationParams.consumerId
            val campaignParams = conversationParams.conversationHistory?.conversationHistoryMaxDaysDateType
            ConversationViewParams().let { params ->
                params.lpWelcomeMessage = conversationParams.welcomeMessage?.getLpWelcomeMessage()
                params.historyConversationsStateToDisplay = conversationParams.conversationHistory?.conversationsHistoryStateToDisplay
                params.historyConversationMaxDaysType = conversationParams.conversationHistory?.conversationHistoryMaxDaysDateType
                // Unless the type is AUTH, the params are a default LPAuthenticationParams with no
                // key, JWT or redirect URI set.
                var authParams: LPAuthenticationParams? = LPAuthenticationParams()
                if (conversationParams.authenticationType == LPAuthenticationType.AUTH) {
                    authParams = LPAuthenticationParams(LPAuthenticationType.AUTH).apply {
                         authKey = conversationParams.authCode
                         hostAppJWT = conversationParams.jwt
                         hostAppRedirectUri = conversationParams.redirectURI
                    }
                }
                // The params are stored before either show path runs, so an IDP error raised
                // during this conversation reconnects with the same credentials.
                lpAuthenticationParamsGlobal = authParams

                // With getEngagement the conversation opens only after the monitoring engagement
                // call succeeds. Otherwise it opens immediately on the calling thread.
                if (conversationParams.getEngagement) {
                    // This inner campaignParams shadows the outer value and carries only the
                    // monitoring params that Dart sent.
                    val campaignParams = CampaignParams(emptyList(), conversationParams.monitoringInfoParams)
                    EvdedexMonitoring.getEngagement(
                        mContext,
                        listOf(LPMonitoringIdentity(consumerId)), campaignParams.monitoringParams,
                        object: EngagementCallback{
                            override fun onError(errorType: MonitoringErrorType, exception: Exception?) {
                                handler.post {
                                    result.error(EvdeDexFlutterErrorCode.ERR400.code, EvdeDexFlutterErrorCode.ERR400.message, "${errorType.name}: ${exception?.message ?: "No message"}")
                                }
                            }

                            override fun onSuccess(lpEngagementResponse: LPEngagementResponse) {
                                // Only the first engagement detail is used. A null or empty list
                                // leads to the error branch below.
                                val engagementDetails = lpEngagementResponse.engagementDetailsList?.firstOrNull()

                                if (engagementDetails == null){
                                    handler.post {
                                        result.error(EvdeDexFlutterErrorCode.ERR400.code, EvdeDexFlutterErrorCode.ERR400.message, "Engagement detail is null")
                                    }
                                    return
                                } else {
                                    // Only element 0 of engagementAttributes is checked for a
                                    // "personal" object. For
                                    // [{"personal":{"firstname":"A","lastname":"B","contacts":[{"phone":"1"}]}}]
                                    // the profile becomes ("A", "B", null, "1", null). Missing
                                    // names default to empty strings, and phone stays null when
                                    // contacts is absent.
                                    val personal = campaignParams.monitoringParams.engagementAttributes
                                    if (personal != null && personal.length() > 0) {
                                        val json = personal.getJSONObject(0)
                                        if (json.has("personal")) {
                                            val personJson = json.getJSONObject("personal")
                                            val firstName = personJson.optString("firstname", "")
                                            val lastName = personJson.optString("lastname", "")
                                            val phoneArray = personJson.optJSONArray("contacts")
                                            val phone = phoneArray?.optJSONObject(0)?.optString("phone", "")

                                            EvdeDex.setUserProfile(
                                                ConsumerProfile(
                                                    firstName,
                                                    lastName,
                                                    null,
                                                    phone,
                                                    null
                                                )
                                            )
                                        }
                                    }

                                    // The campaign and engagement IDs are converted to Long for
                                    // CampaignInfo. The session and visitor IDs come from the
                                    // response itself, not from the detail.
                                    val campaignInfo = CampaignInfo(
                                        engagementDetails.campaignId.toLong(),
                                        engagementDetails.engagementId.toLong(),
                                        engagementDetails.contextId,
                                        lpEngagementResponse.sessionId,
                                        lpEngagementResponse.visitorId,
                                    )
                                    params.campaignInfo = campaignInfo
                                    // Both the show and the reply run on the main thread, because
                                    // this callback may arrive on another thread.
                                    handler.post {
                                        EvdeDex.showConversation(activity, authParams, params)
                                        result.success(null)
                                    }

                                }
                            }
                        }
                    )
                }else{
                    EvdeDex.showConversation(activity, authParams, params)
                    result.success(null)
                }
            }

        } catch (e: JsonDataException) {
            result.error(EvdeDexFlutterErrorCode.ERR404.code, EvdeDexFlutterErrorCode.ERR404.message, e.message ?: "")
        } catch (e: Exception) {
            result.error(EvdeDexFlutterErrorCode.ERR500.code, EvdeDexFlutterErrorCode.ERR500.message, e.message ?: "")
        } catch (e: AssertionError) {
            result.error(EvdeDexFlutterErrorCode.ERR500.code, EvdeDexFlutterErrorCode.ERR500.message, e.message ?: "Error while getting CampaignInfo")
        }
    }

    private fun removeConversation(result: Result) {
        // When no activity is attached, hiding is skipped, but the call still succeeds.
        activity?.let {  EvdeDex.hideConversation(it) }
        result.success(null)
    }

    private fun isRegisteredForPushes(arguments: Any, result: Result) {
        // The same arguments map is decoded twice: first for auth fields, then as
        // IsRegisteredForPushes.
        val lpAuthenticationParams = decodeAuthForPushes(arguments, result) ?: return
        val moshi = Moshi.Builder().build()
        val adapter = moshi.adapter(IsRegisteredForPushes::class.java)
        val isRegisterToPushesModel = adapter.fromJsonValue(arguments)
        // isBlank rejects both an empty token and one made only of whitespace.
        if(isRegisterToPushesModel == null || isRegisterToPushesModel.fcmToken.isBlank()) {
            handler.post {
                result.error(EvdeDexFlutterErrorCode.ERR500.code, EvdeDexFlutterErrorCode.ERR500.message, "Device Token is not valid")
            }
            return
        }

        // The SDK answers through ICallback, and each branch posts its reply to the main thread.
        EvdeDex.isPusherRegistered(isRegisterToPushesModel.fcmToken,isRegisterToPushesModel.appInstallID,lpAuthenticationParams, object: ICallback<Boolean, Exception>{
            override fun onSuccess(isRegistered: Boolean) {
                handler.post {
                    result.success(isRegistered)
                }
            }


            override fun onError(e: Exception) {
                handler.post {
                    result.error(EvdeDexFlutterErrorCode.ERR400.code, EvdeDexFlutterErrorCode.ERR400.message, e.message ?: "Error while checking push registration")
                }
            }
        })

    }

    private fun registerForPushes(arguments: Any, result: Result) {
        // If decodeAuthForPushes fails it has already replied, so this handler stops without a
        // second answer.
        val lpAuthenticationParams = decodeAuthForPushes(arguments, result) ?: return

        try {
            val moshi = Moshi.Builder().build()

            val adapter = moshi.adapter(RegisterForPushes::class.java)

            val registerForPushesModel = adapter.fromJsonValue(arguments)
            if (registerForPushesModel == null) {
                result.error(EvdeDexFlutterErrorCode.ERR404.code, EvdeDexFlutterErrorCode.ERR404.message, "Invalid dictionary arguments")
                return
            }else{
                // An empty gcmToken is rejected with ERR404 before any SDK call is made.
                if (registerForPushesModel.gcmToken.isEmpty()) {
                    result.error(EvdeDexFlutterErrorCode.ERR404.code, EvdeDexFlutterErrorCode.ERR404.message, "Missing 'gcmToken' parameter")
                    return
                }
            }

            // The brand and install IDs come from the nested initializationParams, not from the
            // top level of the arguments.
            EvdeDex.registerLPPusher(
                registerForPushesModel.initializationParams.brandID,
                registerForPushesModel.initializationParams.appInstallID,
                registerForPushesModel.gcmToken,
                lpAuthenticationParams,
                object : ICallback<Void, Exception> {
                    override fun onSuccess(p0: Void?) {
                        handler.post {
                            result.success(null)
                        }
                    }

                override fun onError(p0: Exception?) {
                    handler.post {
                        result.error(EvdeDexFlutterErrorCode.ERR400.code, EvdeDexFlutterErrorCode.ERR400.message, p0?.message ?: "Error while register for pushes")
                    }
                }
            })
        } catch (e: JsonDataException) {
            result.error(EvdeDexFlutterErrorCode.ERR404.code, EvdeDexFlutterErrorCode.ERR404.message, e.message ?: "")
        }
    }

    private fun unRegisterForPushes(arguments: Any, result: Result) {
        // Unregistering needs only the brand and install IDs; no authentication params are
        // decoded.
        val initParams = decodeInitParams(arguments, result) ?: return

        EvdeDex.unregisterLPPusher(initParams.brandID,initParams.appInstallID, object:ICallback<Void, Exception>{
            override fun onSuccess(p0: Void?) {
                handler.post {
                    result.success(null)
                }
            }

            override fun onError(p0: Exception?) {
                handler.post {
                    result.error(EvdeDexFlutterErrorCode.ERR400.code, EvdeDexFlutterErrorCode.ERR400.message, p0?.message ?: "Error while unregister for pushes")
                }
            }
        })
    }

    private fun handlePushMessage(arguments: Any, result: Result) {
        // The arguments are decoded as InitializationParams for the brand ID and again as
        // HandlePushMessage for the notification data.
        val initParams = decodeInitParams(arguments, result) ?: return

        try {

            val moshi = Moshi.Builder().build()
            val adapter = moshi.adapter(HandlePushMessage::class.java)


            val handlePushMessage = adapter.fromJsonValue(arguments)
            if(handlePushMessage == null) {
                result.error(EvdeDexFlutterErrorCode.ERR404.code, EvdeDexFlutterErrorCode.ERR404.message, "Invalid dictionary arguments")
                return
            }
            // This SDK call is synchronous, so the Result is answered directly rather than through
            // the handler.
            val lpPushMessageResult = EvdeDex.handlePushMessage(
                mContext, handlePushMessage.notificationData,initParams.brandID,
                handlePushMessage.showNotification
            )
            Log.d("Lifecycle", "$lpPushMessageResult")

            // A null SDK result, or one without a message, is sent to Dart as null.
            result.success(lpPushMessageResult?.message)
        } catch (e: JsonDataException) {
            result.error(EvdeDexFlutterErrorCode.ERR404.code, EvdeDexFlutterErrorCode.ERR404.message, e.message ?: "")
        }
    }

    private fun logout(call: Any, result: Result) {
        val initParams = decodeInitParams(call, result) ?: return
        // The logout callbacks carry no error detail, so failure is reported with a fixed "Logout
        // Failed" message.
        EvdeDex.logOut(mContext,initParams.brandID, initParams.appInstallID, object : LogoutEvdeDexCallback{
            override fun onLogoutFailed() {
                handler.post {
                    result.error(EvdeDexFlutterErrorCode.ERR500.code, EvdeDexFlutterErrorCode.ERR500.message, "Logout Failed")
                }
            }

            override fun onLogoutSucceed() {
                handler.post {
                    result.success(null)
                }
            }

        })
    }

    /**
     * Test hooks: these drive evdeDexEventManager directly to simulate SDK events on the event
     * channel.
     */
    private fun testTokenExpired(result: Result) {
        // This fires the token-expired event directly on evdeDexEventManager without involving the
        // SDK.
        evdeDexEventManager.onTokenExpired()
        result.success(null)
    }

    private fun testOnError(result: Result) {
        // This raises an UNKNOWN error with the text "Error" on the events channel.
        evdeDexEventManager.onError(LpError.UNKNOWN, "Error")
        result.success(null)
    }

    private fun testOnConnectionChanged(result: Result) {
        // This reports a connected state of true through the event manager, not through the local
        // broadcast.
        evdeDexEventManager.onConnectionChanged(true)
        result.success(null)
    }

    private fun testSdkObsoleteVersion(result: Result) {
        // This only acknowledges the call; no event is emitted.
        result.success(null)
    }

    private fun testSdkAuthenticationFailed(result: Result) {
        // This only acknowledges the call; no event is emitted.
        result.success(null)
    }

    /**
     * Defaults to UN_AUTH, and null arguments also yield UN_AUTH. Only a JsonDataException answers
     * the Result, with ERR404, and returns null, so callers can stop with ?: return.
     */
    private fun decodeAuthForPushes(arguments: Any, result: Result): LPAuthenticationParams? {
        val moshi = Moshi.Builder().build()
        // ConversationParams is reused here only for its authentication fields.
        val adapter = moshi.adapter(ConversationParams::class.java)

        try {
            var authParams = LPAuthenticationParams(LPAuthenticationType.UN_AUTH)

            val params = adapter.fromJsonValue(arguments)
            if (params != null) {
                if (params.authenticationType == LPAuthenticationType.AUTH) {
                    authParams = LPAuthenticationParams(LPAuthenticationType.AUTH)
                    authParams.authKey = params.authCode
                    authParams.hostAppJWT = params.jwt
                    authParams.hostAppRedirectUri = params.redirectURI
                }
            }
            return authParams
        } catch (e: JsonDataException) {
            result.error(EvdeDexFlutterErrorCode.ERR404.code, EvdeDexFlutterErrorCode.ERR404.message, e.message ?: "")
            return null
        }
    }

    /**
     * Each failure answers the Result once with ERR404 and returns null. A non-null return means
     * both IDs are non-empty.
     */
    private fun decodeInitParams(arguments: Any, result: Result): InitializationParams? {
        val moshi = Moshi.Builder().build()
        val adapter = moshi.adapter(InitializationParams::class.java)

        try {
            val initParams = adapter.fromJsonValue(arguments)
            if(initParams == null) {
                result.error(EvdeDexFlutterErrorCode.ERR404.code, EvdeDexFlutterErrorCode.ERR404.message, "Invalid dictionary arguments")
                return null
            }
            // Only the exact empty string is rejected, so a value made only of whitespace passes.
            if (initParams.brandID == "") {
                result.error(EvdeDexFlutterErrorCode.ERR404.code, EvdeDexFlutterErrorCode.ERR404.message, "Missing accountID")
                return null
            }
            if (initParams.appInstallID == "") {
                result.error(EvdeDexFlutterErrorCode.ERR404.code, EvdeDexFlutterErrorCode.ERR404.message, "Missing accountID")
                return null
            }

            return initParams
        } catch (e: JsonDataException) {
            result.error(EvdeDexFlutterErrorCode.ERR404.code, EvdeDexFlutterErrorCode.ERR404.message, e.message ?: "")
            return null
        }
    }

    private fun closeConversationIfRunning(result: Result) {
        // Unlike removeConversation, this passes activity to the SDK even when it is null.
        EvdeDex.hideConversation(activity)
        result.success(null)
    }

    private fun displayNotification(arguments: Any, result: Result) {
        // The whole arguments object, converted to a string, becomes the body; the title and
        // messageId are empty.
        showNotification(mContext, "", arguments.toString(), "")
        result.success(null)
    }

    private fun showNotification(context: Context, title: String, body: String, messageId: String) {
        // FLAG_IMMUTABLE exists from API 23 (M) and is required for PendingIntents from API 31.
        // Older versions use FLAG_UPDATE_CURRENT alone.
        val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT

        // The Type "EvdeDex" extra makes a tap on this notification go through onNewIntent or
        // onAttachedToActivity, which then streams the flag. The class of the attached activity is
        // the launch target.
        val intent = Intent(mContext, activity!!.javaClass).apply {
            putExtra("Type", "EvdeDex")
            putExtra("extra_remote_message_payload", "")
            action = Intent.ACTION_MAIN
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, whose extras are replaced by the latest call.
        val pendingIntent = PendingIntent.getActivity(mContext, 0, intent, pendingIntentFlags)
        val defaultSoundUri = RingtoneManager
            .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The channel ID "Live Person" must match the channel created below on Android O and
        // later, or the notification is not shown there.
        val notificationBuilder = NotificationCompat.Builder(mContext, "Live Person")
            .setSmallIcon(R.drawable.app_icon)
            .setContentTitle("")
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
        val notificationManager =
            mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "Live Person",
                "Live Person",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = "Live Person"
            // Creating a channel whose ID already exists does not add a second channel, so calling
            // this on every notification is harmless.
            notificationManager.createNotificationChannel(channel)
        }
        val notification = notificationBuilder.build()
        // The current time in milliseconds, truncated to Int, serves as the ID. Calls made at
        // different moments therefore get separate IDs and stack rather than replace each other.
        notificationManager.notify(System.currentTimeMillis().toInt(), notification)
    }

    override fun onNewIntent(intent: Intent): Boolean {
        Log.d("Lifecycle", "onNewIntent")
        // With no activity attached, nothing is streamed and true is returned, which marks the
        // intent as handled.
        return if (activity != null) {
            val sentMessage = sendNotificationPayloadMessage(intent)
            if (sentMessage) {
                // The activity's intent is replaced only for EvdeDex intents, so later reads of
                // activity.intent see the tapped notification.
                activity?.intent = intent
            }
            sentMessage
        } else {
            true
        }
    }

    /**
     * This returns true only for Type "EvdeDex". That case streams the flag true, which marks a
     * tap that arrived while the app was running.
     */
    private fun sendNotificationPayloadMessage(intent: Intent): Boolean {
        // A missing Type gives false, and any other value such as "Other" also gives false,
        // leaving the intent to other listeners.
        val type = intent.getStringExtra("Type")
        if (type != null) {
            if (type == "EvdeDex") {
                Log.d("Lifecycle", "streamEvdeDexMessage")
                val value = intent.getStringExtra("extra_remote_message_payload")
                streamEvdeDexMessage(value, true)
                return true
            }
            return false
        }

        return false
    }
}
