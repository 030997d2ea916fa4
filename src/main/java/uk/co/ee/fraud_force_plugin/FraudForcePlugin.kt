/*
 * Exposes the FraudForce SDK to Flutter over the "fraud_force_plugin" channel.
 * initializeFraudForce builds a configuration and initializes the singleton manager, refresh asks
 * the manager to refresh, and getBlackbox fetches the blackbox string through FraudForceThread so
 * the SDK call runs off the main thread. All three use FraudForceManager.getInstance() with the
 * application context captured in onAttachedToEngine.
 */
package uk.co.ee.fraud_force_plugin

import android.content.Context
import com.iovation.mobile.android.FraudForceConfiguration
import com.iovation.mobile.android.FraudForceManager
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/**
 * Entry point for Flutter fraud force plugin
 * */
class FraudForcePlugin : FlutterPlugin, MethodCallHandler {
    private lateinit var channel: MethodChannel
    private lateinit var context: Context

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
        context = flutterPluginBinding.applicationContext
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "fraud_force_plugin")
        channel.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        when (call.method) {
            "initializeFraudForce" -> initializeFraudForce(result, call.argument("subscriberKey"))
            "getBlackbox" -> getBlackbox(result)
            "refresh" -> refresh(result)
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    private fun initializeFraudForce(result: Result, subscriberKey: String?) {
        val configuration = FraudForceConfiguration.Builder()
        // With a null or empty key the builder is built with its defaults, and network calls are
        // enabled only when a key is given.
        if (!subscriberKey.isNullOrEmpty()) {
            configuration.subscriberKey(subscriberKey)
                .enableNetworkCalls(true)
        }
        val config = configuration.build()
        val fraudForceManager = FraudForceManager.getInstance()
        fraudForceManager.initialize(config, context)
        // Replies with null once initialize returns, so Dart learns only that the call finished.
        result.success(null)
    }

    private fun refresh(result: Result) {
        val fraudForceManager = FraudForceManager.getInstance()
        fraudForceManager.refresh(context)
        result.success(null)
    }

    private fun getBlackbox(result: Result) {
        // A new task is created for each request; the reply comes later from onPostExecute on the
        // main thread.
        FraudForceThread(context, result).execute()
    }
}
