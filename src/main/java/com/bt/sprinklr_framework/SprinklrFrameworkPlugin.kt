/*
 * Connects a Flutter app to the SPRMessenger SDK on Android. Dart calls on one method channel are
 * dispatched by name to handlers that unpack the arguments, build SDK objects or Bundles and call
 * the shared SPRMessenger instance, then reply with success(null) or an error carrying the
 * exception message. SDK callbacks (delegate, events, analytics, logger) flow the other way: they
 * are posted to the main looper and sent to Dart as method calls, and SDK events are also pushed
 * as JSON on an events stream. A second stream reports taps on notifications built here, detected
 * from the launching or new intent and sent at once, or cached until Dart starts listening.
 * activity is lateinit, so showNotification and onNewIntent need onAttachedToActivity to have run
 * first.
 */
package com.bt.sprinklr_framework

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import com.brarenor.messengerclient.config.SPRMessenger
import com.brarenor.messengerclient.config.bean.Pusher
import com.brarenor.messengerclient.config.bean.SPRLoggerConfig
import com.brarenor.messengerclient.config.bean.SPRLoggerTransport
import com.brarenor.messengerclient.config.bean.SPRMessengerAnalyticsHandler
import com.brarenor.messengerclient.config.bean.SPRMessengerConfig
import com.brarenor.messengerclient.config.bean.SPRMessengerDelegate
import com.brarenor.messengerclient.config.bean.SPRMessengerUser
import com.brarenor.messengerclient.config.bean.SPRMessengerWidgetDetailsConfig
import com.brarenor.messengerclient.config.bean.SPRUnreadMessagesCountResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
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

class SprinklrFrameworkPlugin : FlutterPlugin, MethodCallHandler, ActivityAware, NewIntentListener {
    // The MethodChannel that will the communication between Flutter and native Android
    //
    // This local reference serves to register the plugin with the Flutter Engine and unregister it
    // when the Flutter Engine is detached from the Activity
    private lateinit var channel: MethodChannel
    /**
     * Carries each SDK event to Dart as a JSON string; its sink is non-null only while Dart is
     * listening.
     */
    private lateinit var eventChannel: EventChannel
    private var eventsSink: EventChannel.EventSink? = null
    /**
     * Reports notification taps as a Boolean: true when a tap arrives through onNewIntent, false
     * when a tap launched the activity.
     */
    private lateinit var pushEventChannel: EventChannel
    private var pushEventsSink: EventChannel.EventSink? = null
    /**
     * Application context from the engine binding, used for system services and notifications, and
     * cast to Application in takeOff.
     */
    private lateinit var context: Context
    /**
     * Set in onAttachedToActivity; its class is the target of notification taps, and its intent is
     * replaced when a tap arrives through onNewIntent.
     */
    private lateinit var activity: Activity
    private val uiThreadHandler = Handler(Looper.getMainLooper())
    /**
     * A tap flag waiting for the push stream to get a listener; null means nothing is pending, and
     * streamThirdPartyCachedMessage clears it after delivery.
     */
    private var sprinklrPushClicked: Boolean? = null

    /**
     * Registers the method channel and both event channels on the engine's messenger; the channel
     * names must match the ones the Dart side opens.
     */
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "com.bt.sprinklr_framework")
        channel.setMethodCallHandler(this)
        eventChannel = EventChannel(flutterPluginBinding.binaryMessenger, "com.bt.sprinklr_framework/events")
        pushEventChannel = EventChannel(flutterPluginBinding.binaryMessenger, "com.bt.sprinklr_framework/sprinklr_clicked_push_event_channel")
        context = flutterPluginBinding.applicationContext
        eventChannel.setStreamHandler(
            object : EventChannel.StreamHandler {
                override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
                    eventsSink = events
                }

                override fun onCancel(arguments: Any?) {
                    eventsSink = null
                }
            }
        )
        pushEventChannel.setStreamHandler(
            object : EventChannel.StreamHandler {
                override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
                    pushEventsSink = events
                    // Delivers a tap recorded before Dart listened, for example one that launched
                    // the app before the stream was open.
                    streamThirdPartyCachedMessage()
                }

                override fun onCancel(arguments: Any?) {
                    pushEventsSink = null
                }
            }
        )
    }

    /**
     * Dispatches by method name and each handler replies through result itself; an unknown name
     * gets an error with code error rather than notImplemented.
     */
    override fun onMethodCall(call: MethodCall, result: Result) {
        when (call.method) {
            "update_client_context" -> updateClientContext(call, result)
            "update_locale" -> updateLocale(call, result)
            "get_open_conversations" -> getNumberOfOpenConversations(call, result)
            "get_unread_messages" -> getUnreadMessagesCount(call, result)
            "update_conversation_context" -> updateConversationContext(call, result)
            "set_events_listener" -> setMessengerEventsListener(call, result)
            "update_widget" -> updateWidget(call, result)
            "update_theme_mode" -> updateThemeMode(call, result)
            "logout" -> logout(call, result)
            "take_off" -> takeOff(call, result)
            "update_user" -> updateUser(call, result)
            "update_user_context" -> updateUserContext(call, result)
            "close_messenger" -> closeMessenger(call, result)
            "set_analytics_handler" -> setMessengerAnalyticsHandler(call, result)
            "update_custom_user" -> updateCustomUser(call, result)
            "set_push_enabled" -> setPushEnabled(call, result)
            "set_push_registration_token" -> setPushRegistrationToken(call, result)
            "set_auto_request_notification_permissions" -> setAutoRequestNotificationPermissions(call, result)
            "displayNotification" -> displayNotification(call.arguments, result)
            "set_messenger_delegate" -> setMessengerDelegate(call, result)
            "start_application" -> startApplication(call, result)
            "can_handle_push_event" -> canHandlePushEvent(call, result)
            "handle_push_event" -> handlePushEvent(call, result)
            "getSdkVersion" -> getSdkVersion(result)
            else -> result.error("error", "Method not found", null)
        }
    }

    private fun takeOff(call: MethodCall, result: Result) {
        try {
            // The config map is required; a missing one makes the !! throw, and that, like any
            // failure while building the config or starting the SDK, comes back as an error with
            // the exception message.
            val configMap = call.argument<Map<String, Any>>("config")!!
            // Create an instance of SPRMessengerConfig
            val sprinklrMessengerConfig = createSprinklrMessengerConfig(configMap)
            // Get the shared SPRMessenger instance
            val sprinklrMessenger = SPRMessenger.shared()
            // The SDK receives the Application, obtained by casting the application context.
            sprinklrMessenger.takeOff(context.applicationContext as Application, sprinklrMessengerConfig)
            result.success(null)
        } catch (e: Exception) {
            result.error("error", e.message, null)
        }
    }

    private fun updateUser(call: MethodCall, result: Result) {
        try {
            // User fields are read as strings; createSprinklrMessengerUser lists the keys it
            // reads.
            val userMap = call.argument<Map<String, String>>("user")!!
            val sprinklrMessengerUser = createSprinklrMessengerUser(userMap)
            SPRMessenger.shared().updateUser(sprinklrMessengerUser)
            result.success(null)
        } catch (e: Exception) {
            result.error("error", e.message, null)
        }
    }

    private fun updateCustomUser(call: MethodCall, result: Result) {
        try {
            val customUserMap = call.argument<Map<String, Any>>("customUser")!!
            val sprinklrMessenger = SPRMessenger.shared()
            sprinklrMessenger.updateCustomUser(customUserMap)
            result.success(null)
        } catch (e: Exception) {
            result.error("error", e.message, null)
        }
    }

    private fun updateLocale(call: MethodCall, result: Result) {
        try {
            val locale = call.argument<String>("locale")!!
            val sprinklrMessenger = SPRMessenger.shared()
            sprinklrMessenger.updateLocale(locale)
            result.success(null)
        } catch (e: Exception) {
            result.error("error", e.message, null)
        }
    }

    private fun logout(call: MethodCall, result: Result) {
        try {
            SPRMessenger.shared().logout()
            result.success(null)
        } catch (e: Exception) {
            result.error("error", e.message, null)
        }
    }
    private fun getSdkVersion(result: Result) {
        // Returns a fixed version string without querying the SDK.
        result.success("Android 6.2.0")
    }

    private fun startApplication(call: MethodCall, result: Result) {
        try {
            // Both maps are required and are nested under their own keys in one Bundle through
            // convertMapToBundle, so values other than strings, maps and lists are dropped.
            val launchOptions = call.argument<Map<String, Any>>("launchOptions")!!
            val chatInitialisationContext = call.argument<Map<String, Any>>("chatInitialisationContext")!!
            val startApplicationBundle = Bundle()
            startApplicationBundle.putBundle("launchOptions", convertMapToBundle(launchOptions))
            startApplicationBundle.putBundle("chatInitialisationContext", convertMapToBundle(chatInitialisationContext))
            SPRMessenger.shared().startApplication(startApplicationBundle)
            val systemService = context.getSystemService(Context.NOTIFICATION_SERVICE)
            val notificationManager = systemService as NotificationManager
            // Clears every notification this app has posted once the SDK has been started.
            notificationManager.cancelAll()
            result.success(null)
        } catch (e: Exception) {
            result.error("error", e.message, null)
        }
    }

    private fun closeMessenger(call: MethodCall, result: Result) {
        try {
            SPRMessenger.shared().closeMessenger()
            result.success(null)
        } catch (e: Exception) {
            result.error("error", e.message, null)
        }
    }

    private fun setPushRegistrationToken(call: MethodCall, result: Result) {
        try {
            val token = call.argument<String>("token")!!
            val sprinklrMessenger = SPRMessenger.shared()
            val pusher: Pusher = sprinklrMessenger.pusher()
            pusher.setRegistrationToken(token)
            result.success(null)
        } catch (e: Exception) {
            result.error("error", e.message, null)
        }
    }

    private fun canHandlePushEvent(call: MethodCall, result: Result) {
        try {
            val map = call.argument<Map<String, String>>("message")
            val sprinklrMessenger = SPRMessenger.shared()
            val pusher: Pusher = sprinklrMessenger.pusher()
            // A missing message is treated as an empty map, so the check still runs instead of
            // failing.
            val canHandlePushEvent = pusher.canHandlePushEvent(map ?: emptyMap())
            result.success(canHandlePushEvent)
        } catch (e: Exception) {
            result.error("error", e.message, null)
        }
    }
    private fun handlePushEvent(call: MethodCall, result: Result) {
        try {
            val sprinklrMessenger = SPRMessenger.shared()
            val pusher: Pusher = sprinklrMessenger.pusher()
            val map = call.argument<Map<String, String>>("message")
            // Unlike canHandlePushEvent, a missing message is passed to the SDK as null.
            pusher.handlePushEvent(context, map)
            result.success(null)
        } catch (e: Exception) {
            result.error("error", e.message, null)
        }
    }

    private fun updateUserContext(call: MethodCall, result: Result) {
        try {
            val userContext = call.argument<Map<String, Any>>("userContext")!!
            val sprinklrMessenger = SPRMessenger.shared()
            sprinklrMessenger.updateUserContext(convertMapToBundle(userContext))
            result.success(null)
        } catch (e: Exception) {
            result.error("error", e.message, null)
        }
    }

    private fun updateClientContext(call: MethodCall, result: Result) {
        try {
            val clientContext = call.argument<Map<String, Any>>("clientContext")!!
            val sprinklrMessenger = SPRMessenger.shared()
            sprinklrMessenger.updateClientContext(convertMapToBundle(clientContext))
            result.success(null)
        } catch (e: Exception) {
            result.error("error", e.message, null)
        }
    }

    private fun updateConversationContext(call: MethodCall, result: Result) {
        try {
            val conversationContext = call.argument<Map<String, Any>>("conversationContext")!!
            val sprinklrMessenger = SPRMessenger.shared()
            sprinklrMessenger.updateConversationContext(convertMapToBundle(conversationContext))
            result.success(null)
        } catch (e: Exception) {
            result.error("error", e.message, null)
        }
    }

    private fun setMessengerDelegate(call: MethodCall, result: Result) {
        try {
            // Each delegate callback is forwarded to Dart as a method call of the same name,
            // posted to the main thread.
            SPRMessenger.shared().setMessengerDelegate(object : SPRMessengerDelegate {
                override fun onUpdateNumberOfOpenConversations(numberOfOpenConversations: Int) {
                    invokeOnUiThread("onUpdateNumberOfOpenConversations", numberOfOpenConversations)
                }

                override fun handleExternalAction(payload: HashMap<String, Any>) {
                    invokeOnUiThread("handleExternalAction", payload)
                }

                override fun onUpdateUnreadMessagesCount(response: SPRUnreadMessagesCountResponse) {
                    // The response is flattened to a map first; createUnreadMessageResponseMap
                    // holds the null rules.
                    val responseMap = createUnreadMessageResponseMap(response)
                    invokeOnUiThread("onUpdateUnreadMessagesCount", responseMap)
                }
            })
            result.success(null)
        } catch (e: Exception) {
            result.error("error", e.message, null)
        }
    }

    private fun getUnreadMessagesCount(call: MethodCall, result: Result) {
        try {
            // Replies at once with null; in this plugin the count reaches Dart only through
            // onUpdateUnreadMessagesCount of the delegate installed by set_messenger_delegate.
            SPRMessenger.shared().getUnreadMessagesCount()
            result.success(null)
        } catch (e: Exception) {
            result.error("error", e.message, null)
        }
    }

    private fun getNumberOfOpenConversations(call: MethodCall, result: Result) {
        try {
            // As with unread messages, the number arrives later through the delegate's
            // onUpdateNumberOfOpenConversations, not in this reply.
            SPRMessenger.shared().getNumberOfOpenConversations()
            result.success(null)
        } catch (e: Exception) {
            result.error("error", e.message, null)
        }
    }

    private fun setMessengerEventsListener(call: MethodCall, result: Result) {
        try {
            // Every event goes to Dart twice: as an onEvent method call with the raw payload, and
            // as a JSON string on the events stream.
            SPRMessenger.shared().setMessengerEventsListener { eventGroup, eventType, payload ->
                val data: HashMap<String, Any?> = hashMapOf(
                    "eventGroup" to eventGroup,
                    "eventType" to eventType,
                    "payload" to payload
                )
                invokeOnUiThread("onEvent", data)
                // For the JSON copy the payload is flattened with toString, so the stream carries
                // its text form and not its structure.
                val eventData = EventData(eventGroup, eventType, payload.toString())
                val moshi = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                val eventDataJsonAdapter = moshi.adapter(EventData::class.java)
                val jsonString = eventDataJsonAdapter.toJson(eventData)
                Log.d("TAG", jsonString)
                // Posted to the main thread; if Dart is not listening the sink is null and the
                // JSON is dropped rather than cached.
                Handler(Looper.getMainLooper()).post {
                    eventsSink?.success(jsonString)
                }
            }
            result.success(null)
        } catch (e: Exception) {
            result.error("error", e.message, null)
        }
    }

    private fun setMessengerAnalyticsHandler(call: MethodCall, result: Result) {
        try {
            SPRMessenger.shared().setMessengerAnalyticsHandler(object : SPRMessengerAnalyticsHandler {
                override fun trackEvent(eventType: String, payload: String) {
                    // trackEvent sends a map of eventType and payload, while trackScreen sends the
                    // bare screen name.
                    val data = hashMapOf("eventType" to eventType, "payload" to payload)
                    invokeOnUiThread("trackEvent", data)
                }

                override fun trackScreen(screenName: String) {
                    invokeOnUiThread("trackScreen", screenName)
                }
            })
            result.success(null)
        } catch (e: Exception) {
            result.error("error", e.message, null)
        }
    }

    private fun updateWidget(call: MethodCall, result: Result) {
        try {
            val widgetId = call.argument<String>("id")!!
            // Both id and details are required; the casts in createWidgetDetailsConfig can also
            // throw, which ends in this handler's error reply.
            val detailsMap = call.argument<Map<String, Any>>("details")!!
            val widgetDetailsConfig = createWidgetDetailsConfig(detailsMap)
            SPRMessenger.shared().updateWidget(widgetId, widgetDetailsConfig)
            result.success(null)
        } catch (e: Exception) {
            result.error("error", e.message, null)
        }
    }

    private fun setPushEnabled(call: MethodCall, result: Result) {
        try {
            // The !! turns a missing flag into an error reply instead of a default.
            val pushEnabled = call.argument<Boolean>("pushEnabled")!!
            SPRMessenger.shared().pusher().setNotificationEnabled(pushEnabled)
            result.success(null)
        } catch (e: Exception) {
            result.error("error", e.message, null)
        }
    }

    private fun setAutoRequestNotificationPermissions(call: MethodCall, result: Result) {
        try {
            val autoRequestNotificationPermissions = call.argument<Boolean>("autoRequestNotificationPermissions")!!
            SPRMessenger.shared().pusher().setAutoRequestNotificationPermissions(autoRequestNotificationPermissions)
            result.success(null)
        } catch (e: Exception) {
            result.error("error", e.message, null)
        }
    }

    private fun updateThemeMode(call: MethodCall, result: Result) {
        try {
            val themeMode = call.argument<String>("themeMode")!!
            SPRMessenger.shared().updateThemeMode(themeMode)
            result.success(null)
        } catch (e: Exception) {
            result.error("error", e.message, null)
        }
    }

    /**
     * Maps the Dart config onto SPRMessengerConfig. Plain settings use safe casts, so a missing or
     * non-string value is passed as null; the nested sections are applied only when present and
     * non-empty.
     */
    private fun createSprinklrMessengerConfig(configMap: Map<String, Any>): SPRMessengerConfig {
        val sprinklrMessengerConfig = SPRMessengerConfig()
        sprinklrMessengerConfig.setSkin(configMap["skin"] as? String)
        sprinklrMessengerConfig.setAppId(configMap["appId"] as? String)
        sprinklrMessengerConfig.setAppKey(configMap["appKey"] as? String)
        sprinklrMessengerConfig.setLocale(configMap["locale"] as? String)
        sprinklrMessengerConfig.setDeviceId(configMap["deviceId"] as? String)
        sprinklrMessengerConfig.setPushAppId(configMap["pushAppId"] as? String)
        sprinklrMessengerConfig.setThemeMode(configMap["themeMode"] as? String)
        sprinklrMessengerConfig.setEnvironment(configMap["environment"] as? String)
        val disableAttachment = configMap["disableAttachment"] as? String
        // Only the string true, in any case, gives true; for example false and yes both give
        // false, and a missing or non-string value defaults to true.
        sprinklrMessengerConfig.setDisableAttachment(disableAttachment?.toBoolean() ?: true)
        // The notification icon always comes from the plugin's own drawable, never from the
        // config.
        sprinklrMessengerConfig.setNotificationIcon(R.drawable.notification_icon)
        // The safe cast checks only that the value is a Map; entry types are not verified here.
        val user = configMap["user"] as? Map<String, String>
        if (user != null && user.isNotEmpty()) {
            val sprinklrMessengerUser = createSprinklrMessengerUser(user)
            sprinklrMessengerConfig.setUser(sprinklrMessengerUser)
        }
        val customUser = configMap["customUser"] as? Map<String, Any>
        if (customUser != null && customUser.isNotEmpty()) {
            sprinklrMessengerConfig.setCustomUser(customUser)
        }
        val userContext = configMap["userContext"] as? Map<String, Any>
        if (userContext != null && userContext.isNotEmpty()) {
            val bundle = convertMapToBundle(userContext)
            sprinklrMessengerConfig.setUserContext(bundle)
        }
        val clientContext = configMap["clientContext"] as? Map<String, Any>
        if (clientContext != null && clientContext.isNotEmpty()) {
            val bundle = convertMapToBundle(clientContext)
            sprinklrMessengerConfig.setClientContext(bundle)
        }
        val loggerConfig = configMap["loggerConfig"] as? Map<String, Any>
        // createLoggerConfig casts level, enableLogs and hasCustomTransport without checks, so a
        // missing or mistyped one throws and takeOff replies with an error.
        if (loggerConfig != null && loggerConfig.isNotEmpty()) {
            sprinklrMessengerConfig.setLoggerConfig(createLoggerConfig(loggerConfig))
        }
        return sprinklrMessengerConfig
    }

    /**
     * A key missing from userMap sets that field to null.
     */
    private fun createSprinklrMessengerUser(userMap: Map<String, String>): SPRMessengerUser {
        val sprinklrMessengerUser = SPRMessengerUser()
        sprinklrMessengerUser.setUserId(userMap["userId"])
        sprinklrMessengerUser.setFirstName(userMap["firstName"])
        sprinklrMessengerUser.setLastName(userMap["lastName"])
        sprinklrMessengerUser.setPhoneNumber(userMap["phoneNumber"])
        sprinklrMessengerUser.setEmail(userMap["email"])
        sprinklrMessengerUser.setProfileImageUrl(userMap["profileImageUrl"])
        sprinklrMessengerUser.setHash(userMap["hash"])
        return sprinklrMessengerUser
    }

    /**
     * success and unreadMessagesCount must be non-null or the !! throws inside the delegate
     * callback; a missing error becomes an empty string.
     */
    private fun createUnreadMessageResponseMap(response: SPRUnreadMessagesCountResponse): HashMap<String, Any> {
        return hashMapOf(
            "success" to response.success!!,
            "unreadMessagesCount" to response.unreadMessagesCount!!,
            "error" to (response.error?.message ?: "")
        )
    }

    /**
     * title and description go through toString, so a missing key becomes the text null. updatedAt
     * must already be a Long and status must exactly match an SPRStatus constant name, or the cast
     * or valueOf throws into updateWidget's catch.
     */
    private fun createWidgetDetailsConfig(config: Map<String, Any>): SPRMessengerWidgetDetailsConfig {
        val widgetDetailsConfig = SPRMessengerWidgetDetailsConfig()
        widgetDetailsConfig.setTitle(config["title"].toString())
        widgetDetailsConfig.setDescription(config["description"].toString())
        widgetDetailsConfig.setUpdatedAt(config["updatedAt"] as Long)
        widgetDetailsConfig.setStatus(SPRMessengerWidgetDetailsConfig.SPRStatus.valueOf(config["status"].toString()))
        return widgetDetailsConfig
    }

    private fun createLoggerConfig(config: Map<String, Any>): SPRLoggerConfig {
        val loggerConfig = SPRLoggerConfig()
        // level must arrive as an Int, which getLogLevelName turns into an SPRLogLevel.
        loggerConfig.setLevel(SPRLoggerConfig.SPRLogLevel.getLogLevelName(config["level"] as Int))
        loggerConfig.setEnableLogs(config["enableLogs"] as Boolean)
        val hasCustomTransport = config["hasCustomTransport"] as Boolean
        // With a custom transport, SDK log batches go to Dart as loggerWrite; for example logs [a,
        // b] are sent as the text a, newline, b together with the level's int value.
        if (hasCustomTransport) {
            loggerConfig.setLoggerTransport(object : SPRLoggerTransport {
                override fun write(level: SPRLoggerConfig.SPRLogLevel, logs: ArrayList<String>) {
                    val data = hashMapOf("level" to level.getLogLevelIntVal(), "logs" to logs.joinToString(separator = "\n"))
                    invokeOnUiThread("loggerWrite", data)
                }
            })
        }
        return loggerConfig
    }

    /**
     * Copies only strings, nested maps (recursively) and ArrayLists, whose items become strings,
     * and skips any other value. For example {a: x, b: {c: y}, d: [1, 2], e: 5} gives a=x, b as a
     * nested Bundle, d as the strings 1 and 2, and no entry for e.
     */
    private fun convertMapToBundle(map: Map<String, Any>): Bundle {
        val bundle = Bundle()
        for ((key, value) in map) {
            when (value) {
                is String -> bundle.putString(key, value)
                is Map<*, *> -> {
                    val nestedBundle = convertMapToBundle(value as Map<String, Any>)
                    bundle.putBundle(key, nestedBundle)
                }

                is ArrayList<*> -> bundle.putStringArray(key, value.map { it.toString() }.toTypedArray())
            }
        }
        return bundle
    }

    /**
     * Posts a notification with an empty title and the text form of the arguments as its body; for
     * example a map {k: v} shows as {k=v}.
     */
    private fun displayNotification(arguments: Any, result: Result) {
        showNotification(context, "", arguments.toString(), "")
        result.success(null)
    }

    private fun showNotification(
        context: Context,
        title: String,
        body: String,
        messageId: String
    ) {
        // With a fixed request code and FLAG_UPDATE_CURRENT, a matching PendingIntent is reused
        // and its extras are updated, so every notification from here opens the same intent.
        val requestCode = 0
        // FLAG_IMMUTABLE exists only from API 23, so older versions use FLAG_UPDATE_CURRENT alone.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // The tap reopens the current activity class; the Type marker is what onNewIntent and
        // onAttachedToActivity look for to report a tap.
        val intent = Intent(context, activity.javaClass)
        intent.putExtra("Type", "Sprinklr")
        intent.putExtra("extra_remote_message_payload", "")
        intent.action = Intent.ACTION_MAIN
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flags)
        val channelId = "Sprinklr"
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.app_icon)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id also serves as its name and description; creating it again on later
            // calls does not add a duplicate.
            val channel = NotificationChannel(
                channelId,
                channelId,
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = channelId
            notificationManager.createNotificationChannel(channel)
        }
        val notification: Notification = notificationBuilder.build()
        // The id is the current time in milliseconds truncated to Int, so notifications posted in
        // different milliseconds do not replace one another.
        notificationManager.notify(System.currentTimeMillis().toInt(), notification)
    }

    /**
     * A tap on a notification from showNotification that arrives while the activity exists is
     * streamed to Dart as true and becomes the activity's current intent; returning true tells
     * Flutter the intent was handled. All notifications are cleared either way.
     */
    override fun onNewIntent(intent: Intent): Boolean {
        Log.d("Lifecycle", "onNewIntent")
        val sprinklrMessageClicked = activity.let { sendNotificationPayloadMessage(intent) }
        if (sprinklrMessageClicked) {
            activity.intent = intent
        }
        val systemService = context.getSystemService(Context.NOTIFICATION_SERVICE)
        val notificationManager = systemService as NotificationManager
        notificationManager.cancelAll()
        return sprinklrMessageClicked
    }

    /**
     * Returns whether the intent carries the marker set by showNotification; only then is a tap
     * streamed.
     */
    private fun sendNotificationPayloadMessage(intent: Intent): Boolean {
        val sprinklrMessageClickedType = intent.getStringExtra("Type")
        if (sprinklrMessageClickedType == "Sprinklr") {
            Log.d("Lifecycle", "streamSprinklrMessage")
            val arguments = intent.getStringExtra("extra_remote_message_payload")
            streamSprinklrMessage(arguments, true)
            return true
        }
        return false
    }

    /**
     * Sends shouldLoad on the push stream when Dart is listening, posted to the main thread;
     * otherwise it stores the value for streamThirdPartyCachedMessage, keeping only the latest
     * undelivered tap.
     */
    private fun streamSprinklrMessage(payload: String?, shouldLoad: Boolean) {
        pushEventsSink?.let {
            Handler(Looper.getMainLooper()).post {
                // The sink is read again inside the post because onCancel may have cleared it in
                // the meantime.
                pushEventsSink?.success(shouldLoad)
            }
        } ?: run {
            sprinklrPushClicked = shouldLoad
        }
    }

    /**
     * Runs from onListen on the main thread, so it sends directly; clearing afterwards keeps the
     * same tap from being sent twice.
     */
    private fun streamThirdPartyCachedMessage() {
        sprinklrPushClicked?.let {
            pushEventsSink?.success(it)
            sprinklrPushClicked = null
        }
    }

    /**
     * MethodChannel calls must be made on the platform main thread, so SDK callbacks are posted to
     * it; no result callback is passed, so Dart's reply is ignored.
     */
    private fun invokeOnUiThread(method: String, arguments: Any) {
        uiThreadHandler.post {
            channel.invokeMethod(method, arguments)
        }
    }

    /**
     * When the engine goes away, this logs out the SDK session and stops receiving Dart calls.
     */
    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        SPRMessenger.shared().logout()
        channel.setMethodCallHandler(null)
    }
    /**
     * Registers for later intents and checks the launching intent: if a notification tap started
     * the activity, false is streamed (or cached until Dart listens) and notifications are
     * cleared.
     */
    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
        binding.addOnNewIntentListener(this)
        val sprinklrMessageClickedType = activity.intent?.getStringExtra("Type")
        if (sprinklrMessageClickedType == "Sprinklr"){
            val arguments = activity.intent?.getStringExtra("extra_remote_message_payload")
            streamSprinklrMessage(arguments, false)
            val systemService = context.getSystemService(Context.NOTIFICATION_SERVICE)
            val notificationManager = systemService as NotificationManager
            notificationManager.cancelAll()
        }
    }
    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        // no-op
    }
    override fun onDetachedFromActivity() {
        // no-op
    }
    override fun onDetachedFromActivityForConfigChanges() {
        // no-op
    }
}
