/*
 * Connects a Flutter method channel to Android's EuiccManager so Dart code can check for eSIM
 * support and download a profile from an SM-DP+ address and activation code. Calls reach
 * onMethodCall and go to isEsimSupported or activateEsim. Activation gives the shared broadcast
 * receiver a listener, then asks the manager to download with a PendingIntent that broadcasts
 * ACTION_DOWNLOAD_SUBSCRIPTION back to this package. The receiver is registered only while an
 * activity is attached, so activation outcomes are delivered only during that window.
 * onAttachedToEngine must run first, because context and channel are lateinit and the lazy manager
 * reads context.
 */
package uk.co.ee.esim_framework

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES
import android.os.Handler
import android.os.Looper
import android.telephony.euicc.DownloadableSubscription
import android.telephony.euicc.EuiccManager
import android.util.Log
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class EsimFrameworkPlugin : FlutterPlugin, MethodCallHandler, ActivityAware {
    private lateinit var channel: MethodChannel
    private lateinit var context: Context
    private var activity: Activity? = null
    /**
     * Bound to the main looper so that Flutter Result replies, which must run on the platform
     * thread, are posted there from the download listener.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One receiver instance is kept for the plugin's lifetime and re-registered on each activity
     * attach; activateEsim replaces its listener on every call.
     */
    private val downloadEsimReceiver = EsimDownloadReceiver()

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
        context = flutterPluginBinding.applicationContext
        channel = MethodChannel(
            flutterPluginBinding.binaryMessenger,
            "uk.co.ee.esim_framework/methods_channel"
        )
        channel.setMethodCallHandler(this)
    }

    /**
     * Resolved on first access and cached; it is null below API 28, and context must already be
     * set before that access.
     */
    private val manager: EuiccManager? by lazy {
        if (isAndroid9()) context.getSystemService(Context.EUICC_SERVICE) as EuiccManager else null
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        when {
            // Any other method name is answered with notImplemented.
            call.method == "isEsimSupported" -> isEsimSupported(result)
            call.method == "activateEsim" -> activateEsim(call, result)
            else -> result.notImplemented()
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
        registerDownloadReceiver()
    }

    override fun onDetachedFromActivityForConfigChanges() {
        activity = null
        // Pairs with the registration in onAttachedToActivity;
        // onReattachedToActivityForConfigChanges registers it again.
        context.unregisterReceiver(downloadEsimReceiver)
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        activity = binding.activity
        registerDownloadReceiver()
    }

    override fun onDetachedFromActivity() {
        activity = null
        context.unregisterReceiver(downloadEsimReceiver)
    }

    private fun registerDownloadReceiver() {
        val filter = IntentFilter(ACTION_DOWNLOAD_SUBSCRIPTION)
        // From API 33 a runtime-registered receiver can take an export flag; NOT_EXPORTED limits
        // it to broadcasts from this app, which is what the package-targeted PendingIntent sends.
        if (SDK_INT >= VERSION_CODES.TIRAMISU) {
            context.registerReceiver(downloadEsimReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(downloadEsimReceiver, filter)
        }
    }

    private fun isEsimSupported(result: Result) {
        if (!isAndroid9()) {
            Log.w(LOG_TAG, "At least API 28 is required to use eSim feature")
            result.success(false)
        } else {
            // False when the device has no eUICC or it is disabled, and also when the manager is
            // null.
            val isSupported = manager?.isEnabled ?: false
            Log.d(LOG_TAG, "isEsimSupported: $isSupported")
            result.success(isSupported)
        }
    }

    private fun activateEsim(call: MethodCall, result: Result) {
        if (!isAndroid9()) {
            Log.w(LOG_TAG, "At least API 28 is required to use eSim feature")
            result.error(
                EsimFlutterErrorCode.ERR400.code,
                EsimFlutterErrorCode.ERR400.message,
                "At least API 28 is required to use eSim feature"
            )
        } else if (manager != null && manager!!.isEnabled) {
            // The argument key is spelled "smpDpAddress"; a null or blank value fails with ERR404
            // before the receiver or manager is touched.
            val smdpAddress = call.argument<String>("smpDpAddress")
            if (smdpAddress.isNullOrBlank()) {
                result.error(
                    EsimFlutterErrorCode.ERR404.code,
                    EsimFlutterErrorCode.ERR404.message,
                    "Missing address parameter"
                )
                return
            }
            val activationCode = call.argument<String>("activationCode")
            if (activationCode.isNullOrBlank()) {
                result.error(
                    EsimFlutterErrorCode.ERR404.code,
                    EsimFlutterErrorCode.ERR404.message,
                    "Missing activation code parameter"
                )
                return
            }
            // The listener captures this call's Result, so a later activateEsim call replaces it
            // and the earlier Result may never be answered.
            downloadEsimReceiver.setListener(object : EmbeddedSubscriptionResultListener() {
                override fun onResult(success: Boolean) {
                    handler.post {
                        result.success(success)
                    }
                    // Removed after the first result so that a later broadcast cannot answer this
                    // Result a second time.
                    downloadEsimReceiver.removeListener()
                }

                override fun onResolvableError(intent: Intent?) {
                    // No reply is sent here; the resolution flow reuses the same PendingIntent, so
                    // the final outcome still reaches this listener through onResult.
                    startResolutionContext(intent)
                }
            })

            // The activation code is built as "LPA:1$address$code", so an address "A" and a code
            // "B" become "LPA:1$A$B".
            val embeddedSubscription = DownloadableSubscription.forActivationCode("LPA:1\$$smdpAddress\$$activationCode")
            // The true argument asks the system to switch to the profile once the download
            // completes.
            manager?.downloadSubscription(embeddedSubscription, true, createDownloadSubscriptionPendingIntent())
        } else {
            Log.w(LOG_TAG, "Device does not supports eSIM installation")
            result.error(
                EsimFlutterErrorCode.ERR400.code,
                EsimFlutterErrorCode.ERR400.message,
                "Device does not supports eSIM installation"
            )
        }
    }

    private fun startResolutionContext(resultIntent: Intent?) {
        if (isAndroid9() && resultIntent != null) {
            // Request code 0; the pending intent given here receives the broadcast once the user
            // completes the resolution activity.
            manager?.startResolutionActivity(activity, 0, resultIntent, createDownloadSubscriptionPendingIntent())
        }
    }

    private fun createDownloadSubscriptionPendingIntent(): PendingIntent {
        // From API 31 a mutability flag is required, and MUTABLE lets the system add result extras
        // to the broadcast. Request code 0 with UPDATE_CURRENT makes every call reuse and refresh
        // the same PendingIntent.
        return if  (SDK_INT >= VERSION_CODES.UPSIDE_DOWN_CAKE) {
            PendingIntent.getBroadcast(
                context,
                0,
                Intent(ACTION_DOWNLOAD_SUBSCRIPTION).setPackage(context.packageName),
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else if (SDK_INT >= VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                context,
                0,
                Intent(ACTION_DOWNLOAD_SUBSCRIPTION).setPackage(context.packageName),
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            // Below API 31 no mutability flag is needed.
            PendingIntent.getBroadcast(
                context,
                0,
                Intent(ACTION_DOWNLOAD_SUBSCRIPTION).setPackage(context.packageName),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

    }

    companion object {
        /**
         * The same action string is used by the IntentFilter and the PendingIntent, so the two
         * must stay in sync.
         */
        private const val ACTION_DOWNLOAD_SUBSCRIPTION =
            "download_subscription"
        const val LOG_TAG = "EsimFrameworkPlugin"
        /**
         * VERSION_CODES.P is API 28, the level at which EuiccManager is used.
         */
        fun isAndroid9() = SDK_INT >= VERSION_CODES.P
    }
}
