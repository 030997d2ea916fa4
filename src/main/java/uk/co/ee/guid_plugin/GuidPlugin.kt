/*
 * Exposes the device's Android ID to Flutter over the "guid_plugin" method channel. Attaching to
 * the engine stores the application context and registers this class as the call handler. Only
 * "getGuid" is answered, with the ID or an error built from GuidErrorCode, and detaching
 * unregisters the handler.
 */
package uk.co.ee.guid_plugin

import android.content.Context
import android.provider.Settings

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

import uk.co.ee.guid_plugin.errors.GuidErrorCode

class GuidPlugin : FlutterPlugin, MethodCallHandler {
    /**
     * Initialised in onAttachedToEngine, so onDetachedFromEngine must not run before an attach.
     */
    private lateinit var channel: MethodChannel
    /**
     * Application context, null until attach; getGuid checks it before reading the ID.
     */
    private var context: Context? = null

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        context = flutterPluginBinding.applicationContext
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "guid_plugin")
        channel.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        try {
            when (call.method) {
                "getGuid" -> if (null != context) {
                    val deviceGUID = getAndroidId()
                    // A blank ID is reported as an error rather than returned as an empty success.
                    if (deviceGUID.isNotBlank()) {
                        result.success(deviceGUID)
                    } else {
                        result.error(
                            GuidErrorCode.ERR500.code,
                            GuidErrorCode.ERR501.message,
                            "Empty GUID"
                        )
                    }
                } else {
                    result.error(
                        GuidErrorCode.ERR500.code,
                        GuidErrorCode.ERR500.message,
                        "Context null"
                    )
                }
                else -> result.notImplemented()
            }
        } catch (e: Exception) {
            // Any exception thrown while handling a call, such as one from reading settings, is
            // sent back to Flutter as an ERR501 error carrying the exception message.
            result.error(GuidErrorCode.ERR501.code, GuidErrorCode.ERR501.message, e.message)
        }
    }

    /**
     * Needs context to be set by attach first; blank values collapse to "" so the isNotBlank check
     * in getGuid rejects them.
     */
    fun getAndroidId(): String {
        return Settings.Secure.getString(context!!.contentResolver, Settings.Secure.ANDROID_ID)
            .ifBlank { "" }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }
}
