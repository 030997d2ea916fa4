/*
 * Bridges a Flutter app to the Medallia Digital SDK on Android over one method channel and two
 * event channels. On engine attach the plugin sets itself as the method-call handler and makes the
 * two manager objects the handlers of the event channels. It also registers those managers'
 * listeners with the SDK, so SDK callbacks come back to Dart as JSON strings on the intercept and
 * form streams. Method calls are dispatched by name, and most map to a single SDK call whose
 * outcome is replied as true, a message, or an error carrying the SDK error code. The activity
 * lifecycle callbacks keep the current Activity, which initSDK hands to the SDK.
 * onAttachedToEngine must run before any method call because the context and channels are
 * lateinit.
 */
package com.bt.medallia_framework

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import com.bt.medallia_framework.managers.MedalliaFormManager
import com.bt.medallia_framework.managers.MedalliaInterceptManager
import com.medallia.digital.mobilesdk.MDCallback
import com.medallia.digital.mobilesdk.MDExternalError
import com.medallia.digital.mobilesdk.MDLogLevel
import com.medallia.digital.mobilesdk.MDResultCallback
import com.medallia.digital.mobilesdk.MedalliaDigital
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class MedalliaFrameworkPlugin: FlutterPlugin, MethodCallHandler, ActivityAware {
  private lateinit var channel : MethodChannel
  private lateinit var interceptEvent : EventChannel
  private lateinit var formEvent : EventChannel
  /**
   * Application context from the engine binding; initSDK casts it to Application.
   */
  private lateinit var mContext: Context
  /**
   * Null whenever the plugin is detached, including during a configuration change, so initSDK
   * called in that window passes null to setActivity.
   */
  private var activity: Activity? = null
  /**
   * Each manager is both a stream handler and the owner of SDK listener objects, so the sink that
   * onListen stores is the one those listeners write to.
   */
  private val medalliaInterceptManager = MedalliaInterceptManager()
  private val medalliaFormManager = MedalliaFormManager()


  override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
    mContext = flutterPluginBinding.applicationContext

    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "com.bt.medallia_framework/methods_channel")
    interceptEvent = EventChannel(flutterPluginBinding.binaryMessenger, "com.bt.medallia_framework/intercept_events")
    formEvent = EventChannel(flutterPluginBinding.binaryMessenger, "com.bt.medallia_framework/form_events")

    channel.setMethodCallHandler(this)
    interceptEvent.setStreamHandler(medalliaInterceptManager)
    formEvent.setStreamHandler(medalliaFormManager)

    // Listeners are registered at engine attach, before initSDK, but they forward events only
    // while Dart is subscribed to the matching stream.
    MedalliaDigital.setInterceptListener(medalliaInterceptManager.interceptV3Listener)
    MedalliaDigital.setFormListener(medalliaFormManager.getFormListener())
    MedalliaDigital.setFeedbackListener(medalliaFormManager.getFeedbackListener())

  }

  override fun onAttachedToActivity(activityPluginBinding: ActivityPluginBinding) {
    this.activity = activityPluginBinding.activity
  }

  override fun onDetachedFromActivity() {
    this.activity = null
  }

  override fun onDetachedFromActivityForConfigChanges() {
    this.activity = null
  }

  override fun onReattachedToActivityForConfigChanges(activityPluginBinding: ActivityPluginBinding) {
    this.activity = activityPluginBinding.activity
  }

  override fun onMethodCall(call: MethodCall, result: Result) {
    // The reply is sent later from the SDK callback, not from this method; with a null or empty
    // token nothing is called at all.
    if (call.method == "initSDK") {
      val token = call.argument<String>("token")
      if(token != null && token.isNotEmpty())
      {
        // The activity is set before init so the SDK has it from the start of initialization.
        MedalliaDigital.setActivity(this.activity)
        // The cast throws ClassCastException if the binding's application context is not an
        // Application instance.
        MedalliaDigital.init(mContext as Application, token, object: MDResultCallback {
          override fun onSuccess() {
            result.success(true)
          }

          override fun onError(mdExternalError: MDExternalError?) {
            if(mdExternalError != null) {
              // An SDK that is already initialized or still initializing counts as success
              if (mdExternalError.errorCode == MDExternalError.ExternalError.SDK_IS_ALREADY_INITIALIZED.errorCode || mdExternalError.errorCode == MDExternalError.ExternalError.SDK_INITIALIZATION_IN_PROGRESS.errorCode) {
                result.success(true)
              } else {
                // The numeric error code becomes the string error code, and the SDK message fills
                // both the message and the details.
                result.error("${mdExternalError.errorCode}", mdExternalError.message, mdExternalError.message)
              }
            }
          }

        })
      }

    } else if (call.method == "getPlatformVersion") {
      result.success("Android ${Build.VERSION.RELEASE}")
    }
    else if(call.method == "showFormVOCSDK")
    {
      // This call reads the key "formID", while handleNotificationVOCSDK reads "formId", so the
      // Dart side must send each key exactly as written.
      MedalliaDigital.showForm(call.argument<String>("formID"), object: MDResultCallback {
        override fun onSuccess() {
          result.success(true)
        }

        override fun onError(mdExternalError: MDExternalError?) {
          if(mdExternalError != null) {
            result.error("${mdExternalError.errorCode}", mdExternalError.message, mdExternalError.message)
          }
        }

      })
    }
    else if(call.method == "setDebugLogLevelVOCSDK")
    {
      MedalliaDigital.setLogLevel(MDLogLevel.DEBUG)
      result.success(true)
    }
    else if(call.method == "setCustomParameterVOCSDK")
    {
      // The value is read as Any, so whatever type the channel codec decoded is passed to the SDK
      // as it is.
      MedalliaDigital.setCustomParameter(call.argument<String>("name"), call.argument<Any>("value"))
      result.success(true)
    }
    else if(call.method == "disableInterceptVOCSDK")
    {
      MedalliaDigital.disableIntercept()
      result.success(true)
    }
    else if(call.method == "enableInterceptVOCSDK")
    {
      MedalliaDigital.enableIntercept()
      result.success(true)
    }
    else if(call.method == "handleNotificationVOCSDK")
    {
      MedalliaDigital.handleNotification(call.argument<String>("formId"), object: MDResultCallback {
        override fun onSuccess() {
          result.success(true)
        }

        override fun onError(error: MDExternalError?) {
          if(error != null) {
            result.error("${error.errorCode}", error.message, error.message)
          }
        }

      })
    }
    else if(call.method == "stopSDKVOCSDK")
    {
      // A missing clearData skips stopSDK, yet the call is still answered true.
      val clearData = call.argument<Boolean>("clearData")

      if(clearData != null) {
        MedalliaDigital.stopSDK(clearData)
      }
      result.success(true)
    }
    else if(call.method == "revertStopSDKVOCSDK")
    {
      MedalliaDigital.revertStopSDK()
      result.success(true)
    }
    else if(call.method == "updateCustomLocaleVOCSDK")
    {
      // Unlike MDResultCallback, MDCallback's success carries a message, which is returned to Dart
      // as the result, and its error parameter is non-null.
      MedalliaDigital.updateCustomLocale(call.argument<String>("locale"), object : MDCallback {
        override fun onSuccess(message: String?) {
          result.success(message)
        }

        override fun onError(error: MDExternalError) {
          result.error("${error.errorCode}", error.message, error.message)
        }

      })
    }
    else {
      result.notImplemented()
    }
  }

  override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
    // Only the method handler is cleared; the event stream handlers and the SDK listeners set in
    // onAttachedToEngine are left in place.
    channel.setMethodCallHandler(null)
  }

}
