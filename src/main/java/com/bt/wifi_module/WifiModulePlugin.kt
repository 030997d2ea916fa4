/*
 * Routes Flutter method-channel calls to two singleton managers: `CalveVikManager` handles client
 * download and upload tests, best-host lookup and client stop, and `AWSManager` handles the hub
 * exchange token, hub speed test and hub stop. Each manager reports back through a listener.
 * Progress goes out as events through `SpeedTestStreamHandler`, while the final outcome answers
 * the pending `Result` as a Gson JSON string, or as a plain Boolean for the stop calls. Every
 * callback posts its work to the main looper, because Flutter channel replies and events must be
 * sent on the platform thread. `onAttachedToEngine` must run before any call, since it initializes
 * the lateinit channels and handler and stores the context.
 */
package com.bt.wifi_module

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.bt.wifi_module.awsspeedtest.AWSExchangeTokenListener
import com.bt.wifi_module.awsspeedtest.AWSManager
import com.bt.wifi_module.awsspeedtest.AWSSpeedTestListener
import com.bt.wifi_module.awsspeedtest.AWSStopHubSpeedTestListener
import com.bt.wifi_module.awsspeedtest.HubSpeedFlutterParams
import com.bt.wifi_module.awsspeedtest.HubSpeedTestConfig
import com.bt.wifi_module.samknowsspeedtest.BestHostCallback
import com.bt.wifi_module.samknowsspeedtest.CalveVikManager
import com.bt.wifi_module.samknowsspeedtest.CalveVikStopSpeedTestListener
import com.bt.wifi_module.samknowsspeedtest.SpeedTestListener
import com.google.gson.Gson

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

import com.bt.wifi_module.awsspeedtest.AWSExchangeTokenResponse
import com.bt.wifi_module.awsspeedtest.AWSSpeedTestError
import com.bt.wifi_module.awsspeedtest.AwsHubMethodCallResult
import com.bt.wifi_module.awsspeedtest.ResultType
import com.bt.wifi_module.samknowsspeedtest.BestHostCallResult
import com.bt.wifi_module.samknowsspeedtest.MethodCallResult
import com.bt.wifi_module.samknowsspeedtest.SpeedTestError

/**
 * Flutter plugin that bridges the "wifi_module" method channel to the CalveVik and AWS speed-test
 * managers and streams their progress on the "wifi_module_events" event channel.
 */
class WifiModulePlugin : FlutterPlugin,MethodCallHandler {

    /**
     * Assigned in `onAttachedToEngine`; reading this or the other lateinit fields before attach
     * throws `UninitializedPropertyAccessException`.
     */
    private lateinit var channel: MethodChannel
    private lateinit var eventChannel: EventChannel
    /**
     * Recreated on every attach; listener callbacks reach it through the captured plugin
     * reference, so events go to whichever handler is current when the post runs.
     */
    internal lateinit var speedTestStreamHandler: SpeedTestStreamHandler
    /**
     * Holds the application context only between attach and detach. `getBestHost` and
     * `getAwsExchangeToken` do nothing at all while it is null, so no reply is sent for those
     * calls.
     */
    private var context: Context? = null

    companion object {
        /// Handle the methods
        private const val METHOD_CHANNEL = "wifi_module"
        /**
         * These strings are matched exactly and case-sensitively against `call.method`, so the
         * Dart side must invoke them with identical spelling.
         */
        private const val METHOD_GET_AWS_EXCHANGE_TOKEN = "getExchangeToken"
        private const val METHOD_START_HUB_AWS_SPEEDTEST = "startHubSpeedTest"

        private const val METHOD_GET_BEST_HOST = "getBestHost"
        private const val METHOD_GET_DOWNLOAD_SPEED = "getDownloadSpeed"
        private const val METHOD_GET_UPLOAD_SPEED = "getUploadSpeed"
        /**
         * Spelled with a lowercase "t" in "Speedtest", unlike the method names above it; Dart
         * callers must use this exact form.
         */
        private const val METHOD_STOP_HUB_SPEED_TEST = "stopHubSpeedtest"
        private const val METHOD_STOP_CLIENT_SPEED_TEST = "stopClientSpeedtest"


        /// Handle the callbacks
        private const val EVENT_CHANNEL = "wifi_module_events"
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, METHOD_CHANNEL)
        channel.setMethodCallHandler(this)

        eventChannel = EventChannel(flutterPluginBinding.binaryMessenger, EVENT_CHANNEL)
        speedTestStreamHandler = SpeedTestStreamHandler()
        eventChannel.setStreamHandler(speedTestStreamHandler)
        context = flutterPluginBinding.applicationContext
    }

    /**
     * Dispatches by exact string comparison. Any unlisted name gets `notImplemented()`, which
     * Flutter surfaces on the Dart side as a `MissingPluginException`.
     */
    override fun onMethodCall(call: MethodCall, result: Result) {

        if (call.method == METHOD_GET_AWS_EXCHANGE_TOKEN) {
            getAwsExchangeToken(call, result)
        } else if (call.method == METHOD_START_HUB_AWS_SPEEDTEST) {
            getAwsHubSpeed(call, result)
        } else if (call.method == METHOD_GET_BEST_HOST) {
            getBestHost(result)
        } else if (call.method == METHOD_GET_DOWNLOAD_SPEED) {
            getDownloadSpeed(result)
        } else if (call.method == METHOD_GET_UPLOAD_SPEED) {
            getUploadSpeed(result)
        } else if (call.method == METHOD_STOP_CLIENT_SPEED_TEST){
            stopClientSpeedTest(result)
        } else if (call.method == METHOD_STOP_HUB_SPEED_TEST){
            stopHubSpeedTest(result)
        } else {
            result.notImplemented()
        }
    }

    /**
     * Only the handlers and the context are cleared; the channel fields keep their old objects
     * until the next attach replaces them.
     */
    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
        eventChannel.setStreamHandler(null)
        context = null
    }

    /**
     * Streams "inProgress" events with speed and progress while the test runs. On completion it
     * emits one "finished" event and then answers the call with `MethodCallResult(true)` as JSON.
     * Errors also answer through `success`, with a false flag and the error, so Dart must inspect
     * the JSON rather than expect a platform exception.
     */
    private fun getDownloadSpeed(result: Result) {
        Log.d("WifiModulePlugin", "getDownloadSpeed()")
        val handler = Handler(Looper.getMainLooper())
        // Inside the object expression `this` means the listener, so the outer plugin is captured
        // here to reach its stream handler.
        val plugin = this
        CalveVikManager.getInstance().getDownloadSpeed(object : SpeedTestListener {
            override fun onSpeedTestComplete(downloadSpeed: Double) {
                handler.post {
                    // Unlike `getUploadSpeed`, this "finished" event passes no progress argument.
                    plugin.speedTestStreamHandler.sendCalvevikSpeedData(
                        "getDownloadSpeed", "finished", downloadSpeed)
                    val callResult = MethodCallResult(true)

                    result.success(Gson().toJson(callResult))
                }
            }

            override fun onSpeedTestInProgress(downloadSpeed: Double, progress: Double) {
                handler.post {
                    plugin.speedTestStreamHandler.sendCalvevikSpeedData(
                        "getDownloadSpeed", "inProgress", downloadSpeed, progress)
                }
            }

            // Errors emit no event; the failure reaches Dart only through the call's JSON result.
            override fun onSpeedTestError(speedTestError: SpeedTestError) {
                handler.post {
                    val callResult = MethodCallResult(false, speedTestError)
                    result.success(Gson().toJson(callResult))
                }
            }
        })
    }

    /**
     * Mirrors `getDownloadSpeed`, but the "finished" event explicitly reports progress 100.0.
     */
    private fun getUploadSpeed(result: Result) {
        Log.d("WifiModulePlugin", "getUploadSpeed()")
        val handler = Handler(Looper.getMainLooper())
        val plugin = this
        CalveVikManager.getInstance().getUploadSpeed(object : SpeedTestListener {
            override fun onSpeedTestComplete(uploadSpeed: Double) {
                handler.post {
                    plugin.speedTestStreamHandler.sendCalvevikSpeedData(
                        "getUploadSpeed", "finished", uploadSpeed, 100.0)
                    val callResult = MethodCallResult(true, null)
                    result.success(Gson().toJson(callResult))
                }
            }

            override fun onSpeedTestInProgress(uploadSpeed: Double, progress: Double) {
                handler.post {
                    plugin.speedTestStreamHandler.sendCalvevikSpeedData("getUploadSpeed", "inProgress", uploadSpeed, progress)
                }
            }

            override fun onSpeedTestError(speedTestError: SpeedTestError) {
                handler.post {
                    val callResult = MethodCallResult(false, speedTestError)
                    result.success(Gson().toJson(callResult))
                }
            }
        })
    }

    /**
     * Unlike the speed tests, this builds the result object on the callback's thread and posts
     * only the reply. Success yields `BestHostCallResult(true, hostname)`, for example the JSON
     * for true and the chosen host name.
     */
    private fun getBestHost(result: Result) {
        Log.d("WifiModulePlugin", "getBestHost()")
        val handler = Handler(Looper.getMainLooper())
        context?.let { appContext ->
            CalveVikManager.getInstance().getBestHost(appContext, object : BestHostCallback {
                override fun onBestHostSuccess(hostname: String) {
                    val callResult = BestHostCallResult(true, hostname)
                    handler.post {
                        result.success(Gson().toJson(callResult))
                    }
                }

                override fun onBestHostFailure(message: String) {
                    val callResult =
                        BestHostCallResult(false, error = SpeedTestError(message as String, 2104))
                    handler.post {
                        result.success(Gson().toJson(callResult))
                    }
                }
            })
        }
    }

    /**
     * Reads the Dart argument map and passes its `hubInfo` together with the whole config to
     * `AWSManager`. Success and failure both answer through `success` with the serialized
     * `AWSExchangeTokenResponse`, so the caller tells them apart only by the response content.
     */
    private fun getAwsExchangeToken(call: MethodCall, result: Result) {
        Log.d("WifiModulePlugin", "Values getAwsExchangeToken() -> ${call.arguments}")
        // The arguments arrive as a generic map. Round-tripping them through JSON lets Gson bind
        // keys to `HubSpeedTestConfig` fields by name; keys missing from the map leave those
        // fields unset by Gson.
        val json = Gson().toJson(call.arguments)
        val dataModelParams: HubSpeedTestConfig = Gson().fromJson(json, HubSpeedTestConfig::class.java)
        val handler = Handler(Looper.getMainLooper())
        context?.let { appContext ->
            AWSManager.getInstance().getAWSExchangeToken(appContext,
                dataModelParams.hubInfo, dataModelParams,
                object : AWSExchangeTokenListener {
                    override fun onExchangeTokenSuccess(awsExchangeTokenResponse: AWSExchangeTokenResponse) {
                        handler.post {
                            result.success(Gson().toJson(awsExchangeTokenResponse))
                        }
                    }

                    override fun onExchangeTokenFailure(awsExchangeTokenResponse: AWSExchangeTokenResponse) {
                        handler.post {
                            result.success(Gson().toJson(awsExchangeTokenResponse))
                        }
                    }
                })
        }
    }

    /**
     * Needs no context, so unlike `getAwsExchangeToken` it runs even before attach has stored one.
     * It converts the arguments into `HubSpeedFlutterParams` the same way.
     */
    private fun getAwsHubSpeed(call: MethodCall, result: Result) {
        Log.d("WifiModulePlugin", "Values getAwsHubSpeed() -> ${call.arguments}")
        val json = Gson().toJson(call.arguments)
        val hubSpeedFlutterParams: HubSpeedFlutterParams = Gson().fromJson(json, HubSpeedFlutterParams::class.java)
        val handler = Handler(Looper.getMainLooper())
        val plugin = this@WifiModulePlugin
        AWSManager.getInstance().getAWSSpeedTestResult(
            hubSpeedFlutterParams, object : AWSSpeedTestListener {
                // Progress and completion both forward the manager's `ResultType` and untyped data
                // unchanged to the stream handler; typing and formatting happen there.
                override fun onSpeedTestInProgress(resultType: ResultType, data: Any) {
                    handler.post {
                        plugin.speedTestStreamHandler.sendHubSpeedData(resultType, data)
                    }
                }

                override fun onSpeedTestComplete(resultType: ResultType, data: Any) {
                    handler.post {
                        // The final data is streamed first and the call is answered after it,
                        // within the same posted block.
                        plugin.speedTestStreamHandler.sendHubSpeedData(resultType, data)
                        val callResult = AwsHubMethodCallResult(true)
                        result.success(Gson().toJson(callResult))
                    }
                }

                // A hub error produces no event, only `AwsHubMethodCallResult(false, data)` as the
                // call's JSON reply.
                override fun onSpeedTestError(resultType: ResultType, data: AWSSpeedTestError) {
                    handler.post {
                        val callResult = AwsHubMethodCallResult(false, data)
                        result.success(Gson().toJson(callResult))
                    }
                }
            })
    }

    /**
     * Answers with the raw Boolean from the manager rather than JSON, so Dart receives a bool here
     * instead of a string.
     */
    private fun stopClientSpeedTest(result: Result) {
        Log.d("WifiModulePlugin", "stopClientSpeedTest()")
        val handler = Handler(Looper.getMainLooper())
        CalveVikManager.getInstance().stopClientSpeedTest(object : CalveVikStopSpeedTestListener {
            override fun onStopClientSpeedTest(isSpeedTestStopped: Boolean) {
                handler.post {
                    result.success(isSpeedTestStopped)
                }

            }

        })
    }

    /**
     * Same contract as `stopClientSpeedTest`, but for the `AWSManager` hub test.
     */
    private fun stopHubSpeedTest(result: Result) {
        Log.d("WifiModulePlugin", "stopHubSpeedTest()")
        val handler = Handler(Looper.getMainLooper())
        AWSManager.getInstance().stopHubSpeedTest(object : AWSStopHubSpeedTestListener {
            override fun onStopHubSpeedTest(isSpeedTestStopped: Boolean) {
                handler.post {
                    result.success(isSpeedTestStopped)
                }
            }

        })
    }
}
