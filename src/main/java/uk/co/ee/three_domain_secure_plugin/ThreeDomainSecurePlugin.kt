/*
 * Exposes the 3DS transaction flow to Dart through one method channel and one event channel,
 * delegating all work to the TransactionManager singleton. onAttachedToEngine must run first to
 * create the channels and the main-thread handler. Activity attachment then supplies the activity
 * that every manager call uses, so a method call arriving before that hits an uninitialised
 * lateinit and throws. Challenge outcomes come back through challengeStatusStream. Its callback
 * closes the transaction on the UI thread and pushes the status string to the event sink.
 */
package uk.co.ee.three_domain_secure_plugin

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.annotation.NonNull

import com.albedor.threeds.sdk.api.transaction.AuthenticationRequestParameters

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

import java.util.concurrent.Executors

import uk.co.ee.three_domain_secure_plugin.models.BTAuthenticationRequestParams
import uk.co.ee.three_domain_secure_plugin.models.BTThreeDSConfig
import uk.co.ee.three_domain_secure_plugin.models.ErrorCodes
import uk.co.ee.three_domain_secure_plugin.utils.JsonUtils

class ThreeDomainSecurePlugin : FlutterPlugin, MethodCallHandler, ActivityAware {

    private var handler: Handler? = null
    private lateinit var challengeStatusReceiverChannel: EventChannel
    private lateinit var methodChannel: MethodChannel
    private lateinit var context: Context
    private lateinit var activity: Activity
    private lateinit var config: BTThreeDSConfig

    /**
     * The same instance is registered as the event channel's stream handler and passed to
     * startChallenge as the status receiver, which lets its callback reach the sink Dart listens
     * on.
     */
    private val challengeStatusStream =
        ChallengeStatusReceiverStream(::challengeStatusStreamHandler)

    override fun onAttachedToEngine(@NonNull flutterPluginBinding: FlutterPluginBinding) {
        challengeStatusReceiverChannel = EventChannel(
            flutterPluginBinding.binaryMessenger,
            CHALLENGE_STATUS_EVENT_CHANNEL
        )
        challengeStatusReceiverChannel.setStreamHandler(challengeStatusStream)

        methodChannel = MethodChannel(
            flutterPluginBinding.binaryMessenger,
            METHOD_CHANNEL
        )
        methodChannel.setMethodCallHandler(this)
        context = flutterPluginBinding.applicationContext
        // Bound to the main looper and used to deliver results from the background initialize and
        // to launch the challenge on the main thread.
        handler = Handler(Looper.getMainLooper())
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
        // Repeated on reattach after a configuration change, so the manager's context and the
        // activity field both point at the current activity.
        TransactionManager.getInstance(activity).context = activity
    }

    override fun onDetachedFromActivityForConfigChanges() {
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        activity = binding.activity
        TransactionManager.getInstance(activity).context = activity
    }

    override fun onDetachedFromActivity() {
    }

    override fun onMethodCall(@NonNull call: MethodCall, @NonNull result: Result) {
        when (call.method) {
            "initialize" -> Executors.newSingleThreadExecutor().execute {
                initialize(call, result)
            }
            "getAuthenticationParameters" -> getAuthenticationParameter(result)
            "startChallenge" -> startChallenge(call)
            "closeTransaction" -> closeTransaction(result)
            else -> result.notImplemented()
        }
    }

    override fun onDetachedFromEngine(@NonNull binding: FlutterPluginBinding) {
        methodChannel.setMethodCallHandler(null)
        challengeStatusReceiverChannel.setStreamHandler(null)
    }

    private fun initialize(
        call: MethodCall,
        result: Result,
    ) {
        try {
            // The parsed config is kept in a field. A failure in parsing or in manager
            // initialisation is reported as ERR002, with the exception message as details.
            config = call.getThreeDSConfig()
            TransactionManager.getInstance(activity).initialize(config)
            // The reply is posted to the main thread because Flutter method-channel replies must
            // be made on the platform thread.
            handler?.post { result.success(true) }
        } catch (e: Exception) {
            handler?.post {
                result.error(ErrorCodes.ERR002.code, ErrorCodes.ERR002.message, e.message)
            }
        }
    }

    private fun MethodCall.getThreeDSConfig(): BTThreeDSConfig {
        // Arguments are round-tripped through a JSON string so that BTThreeDSConfig.fromJson can
        // parse them.
        val jsonString = JsonUtils.toJsonString(arguments())
        return BTThreeDSConfig.fromJson(jsonString)
    }

    private fun getAuthenticationParameter(result: Result) {
        val authParameters: AuthenticationRequestParameters?
        try {
            // A thrown exception is reported as ERR003 and a null result as ERR101 with fixed
            // details. On success Dart receives a JSON string, not a map.
            authParameters =
                TransactionManager.getInstance(activity).getAuthenticationParameters()
        } catch (e: Exception) {
            result.error(ErrorCodes.ERR003.code, ErrorCodes.ERR003.message, e.message)
            return
        }
        if (authParameters != null) {
            val mappedAuthParameters = authParameters.mapBTAuthenticationRequestParameters()
            result.success(mappedAuthParameters)
        } else {
            result.error(ErrorCodes.ERR101.code, ErrorCodes.ERR101.message, ErrorCodes.ERR101.details)
        }
    }

    private fun closeTransaction(result: Result) {
        try {
            TransactionManager.getInstance(activity).closeTransaction()
            // On success it replies with null, so Dart only learns that the call finished.
            result.success(null)
        } catch (e: Exception) {
            result.error(ErrorCodes.ERR003.code, ErrorCodes.ERR003.message, e.message)
        }
    }

    /**
     * The SDK's ID-suffixed properties are copied into the Id-named fields of
     * BTAuthenticationRequestParams before serialising.
     */
    private fun AuthenticationRequestParameters.mapBTAuthenticationRequestParameters(): String {
        return JsonUtils.toJsonString(
            BTAuthenticationRequestParams(
                deviceData = deviceData,
                sdkTransactionId = sdkTransactionID,
                sdkAppId = sdkAppID,
                sdkReferenceNumber = sdkReferenceNumber,
                sdkEphemeralPublicKey = sdkEphemeralPublicKey,
                messageVersion = messageVersion,
            ),
        )
    }

    private fun startChallenge(call: MethodCall) {
        // Arguments are serialised on the calling thread, and only the launch itself is posted to
        // the main thread.
        val jsonString = JsonUtils.toJsonString(call.arguments)
        handler?.post {
            TransactionManager.getInstance(activity)
                .startChallenge(jsonString, challengeStatusStream)
        }
    }

    private fun challengeStatusStreamHandler(data: String) {
        // The transaction is closed before the status is forwarded, on the UI thread. If no Dart
        // listener is attached, the status is dropped but the transaction is still closed.
        activity.runOnUiThread {
            TransactionManager.getInstance(activity).closeTransaction()
            challengeStatusStream.eventsSink?.success(data)
        }
    }

    companion object {
        /**
         * These names must match the channel names used on the Dart side, or calls and events will
         * not be routed.
         */
        private const val METHOD_CHANNEL = "uk.co.ee.three_domain_secure_plugin/method_channel"
        private const val CHALLENGE_STATUS_EVENT_CHANNEL =
            "uk.co.ee.three_domain_secure_plugin/challenge_status_event_channel"
    }
}
