/*
 * Connects Flutter method calls on the "adobe_plugin" channel to the Adobe Mobile SDK on Android.
 * Attaching to the engine stores the application context and makes this object the channel's
 * handler. The activity attach and detach callbacks keep the current Activity, which
 * initialization needs in order to reach the Application. onMethodCall dispatches by method name
 * and replies through result, either at once or from an SDK callback. initializeAdobe configures
 * MobileCore, registers the core extensions and hooks activity resume and pause into SDK lifecycle
 * tracking through ActivityLifecycleListener.
 */
package uk.co.ee.adobe_plugin

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.annotation.NonNull

import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Target
import com.adobe.marketing.mobile.UserProfile
import com.adobe.marketing.mobile.WrapperType

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Adobe Tag Manager Plugin
 */
class AdobePlugin :
        FlutterPlugin,
        MethodChannel.MethodCallHandler,
        ActivityAware {

    // The MethodChannel that will the communication between Flutter and native Android
    //
    // This local reference serves to register the plugin with the Flutter Engine and unregister it
    // when the Flutter Engine is detached from the Activity
    private lateinit var channel: MethodChannel
    /**
     * Set on attach and reattach and cleared on both detach callbacks; while it is null,
     * initializeAdobe is answered with ERR100.
     */
    private var activity: Activity? = null
    private var context: Context? = null

    override fun onAttachedToEngine(@NonNull flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        context = flutterPluginBinding.applicationContext
        // The channel name must match the one used on the Dart side, or calls never reach this
        // handler.
        channel =
                MethodChannel(flutterPluginBinding.binaryMessenger, "adobe_plugin")
        channel.setMethodCallHandler(this)
    }

    override fun onAttachedToActivity(@NonNull binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    override fun onMethodCall(@NonNull call: MethodCall, @NonNull result: MethodChannel.Result) {
        try {
            val methodName = call.method
            when {
                // The Elvis branch runs only when activity is null. result.success returns Unit
                // rather than null, so a successful call never also sends the error reply.
                methodName == "initializeAdobe" -> {
                    // launchId may be absent; in that case initializeAdobe still runs but skips
                    // configureWithAppID.
                    var launchId = call.argument<String>("launchId")
                    activity?.let { act ->
                        initializeAdobe(act.application, launchId)
                        result.success(null)
                    }?: result.error(AdobeErrorCode.ERR100.code, AdobeErrorCode.ERR100.message, "Activity null")
                }
                methodName == "enableAdobeTarget" -> {
                    enableAdobeTarget()
                    result.success(null)
                }
                methodName == "disableAdobeTarget" -> {
                    disableAdobeTarget()
                    result.success(null)
                }
                methodName == "getAdobeEcid" -> {
                    // The reply is sent later, from the SDK callback, so this branch returns
                    // before Flutter receives the ID.
                    Identity.getExperienceCloudId {
                        result.success(it)
                    }
                }
                methodName == "appendIdentityIdToUrl" -> {
                    val url = call.argument<String>("url")
                    // Both a missing url argument and an empty string end in the same ERR102
                    // reply.
                    url?.let {
                        if (it.isNotEmpty()) {
                            Identity.appendVisitorInfoForURL(it) { newUrl ->
                                result.success(newUrl)
                            }
                        } else {
                            result.error(AdobeErrorCode.ERR102.code, AdobeErrorCode.ERR102.message, "Invalid input URL")
                        }
                    } ?: result.error(AdobeErrorCode.ERR102.code, AdobeErrorCode.ERR102.message, "Invalid input URL")
                }
                else -> {
                    // Method names not listed above are reported as not implemented, so the Dart
                    // side gets its missing-plugin error.
                    result.notImplemented()
                }
            }
        } catch (e: Exception) {
            // Only exceptions thrown while dispatching are caught here; an exception raised inside
            // an SDK callback that runs later is outside this try.
            result.error(AdobeErrorCode.ERR101.code, AdobeErrorCode.ERR101.message, "")
        }
    }
    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    /**
     * Clearing the Activity makes a later initializeAdobe call fail with ERR100 until an activity
     * is attached again.
     */
    override fun onDetachedFromActivity() {
        activity = null
    }

    override fun onDetachedFromActivityForConfigChanges() {
        activity = null
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // After this, the channel no longer delivers calls to this plugin.
        channel.setMethodCallHandler(null)
    }

    /*
     * Initialize the Adobe Mobile SDK
     */
    private fun initializeAdobe(application: Application, launchId: String?) {
        // The listener starts receiving resume and pause events from every activity of the
        // application from this point on.
        application.registerActivityLifecycleCallbacks(
            ActivityLifecycleListener
        )
        // configureWithAppID runs only when a launchId was supplied.
        launchId?.let { MobileCore.configureWithAppID(it) }
        MobileCore.setApplication(application)
        MobileCore.setLogLevel(LoggingMode.ERROR)
        MobileCore.setWrapperType(WrapperType.FLUTTER);
        // The callback only logs; the Flutter reply has already been sent by the time registration
        // finishes.
        MobileCore.registerExtensions(
            listOf(
                Analytics.EXTENSION,
                Identity.EXTENSION,
                UserProfile.EXTENSION,
                Lifecycle.EXTENSION
            )
        ) {
            Log.d("MainActivity","AEP Mobile SDK is initialized")
        }
    }

    /*
     * Register the Adobe Target extension
     */
    private fun enableAdobeTarget() {
        // Target is registered separately from the core extensions, and only when Dart calls
        // enableAdobeTarget.
        MobileCore.registerExtensions(
            listOf(
                Target.EXTENSION
            )
        ) {
            Log.d("MainActivity","Adobe Target registered")
        }
    }

    /*
     * Reset Adobe Target user experience
     */
    private fun disableAdobeTarget() {
        Target.resetExperience()
    }

    /*
     * Forwards activity resume and pause events to the Adobe SDK lifecycle
     */
    object ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
        /**
         * Passing null means no extra context data is attached to the lifecycle start.
         */
        override fun onActivityResumed(activity: Activity) {
            MobileCore.lifecycleStart(null);
        }

        override fun onActivityPaused(activity: Activity) {
            MobileCore.lifecyclePause();
        }

        // Other callbacks
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        /**
         * The remaining callbacks are intentionally empty; only resume and pause matter for SDK
         * lifecycle tracking.
         */
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
