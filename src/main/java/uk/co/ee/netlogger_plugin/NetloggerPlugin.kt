/*
 * Connects a Flutter method channel named "netlogger_plugin" to a background logging service run
 * through ServiceHelper and NetloggerUtils. The plugin stores the application context when
 * attached to the engine and the current activity when attached to an activity. Each channel call
 * checks that the context is present, returns an error if it is not, and otherwise forwards to a
 * helper; the start calls also pass the attached activity's class. The service can be stopped from
 * three places: an activity being destroyed, the plugin detaching from the activity, and the
 * plugin detaching from the engine.
 */
package uk.co.ee.netlogger_plugin

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle

import androidx.annotation.NonNull

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

import uk.co.ee.netlogger_plugin.errors.NetloggerErrorCode
import uk.co.ee.netlogger_plugin.services.ServiceHelper
import uk.co.ee.netlogger_plugin.utils.NetloggerUtils

class NetloggerPlugin: FlutterPlugin, MethodCallHandler,ActivityAware {
  private lateinit var channel : MethodChannel
  private var context: Context?=null
  private var activity:Activity?=null
  /**
   * Read once in onAttachedToEngine, so the two detach paths use that snapshot, while
   * ActivityLifecycleListener queries NetloggerUtils again each time.
   */
  private var shouldNetloggerServiceRunInForeground=false;

  override fun onAttachedToEngine(@NonNull flutterPluginBinding: FlutterPluginBinding) {
    context= flutterPluginBinding.applicationContext;
    shouldNetloggerServiceRunInForeground=NetloggerUtils.shouldNetloggerServiceRunInForeground();
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "netlogger_plugin")
    channel.setMethodCallHandler(this)
  }

  /**
   * Only onActivityDestroyed does any work; the other callbacks are empty because the interface
   * requires them.
   */
  object ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
      val context: Context = activity;
      // The service is stopped only if it is running and either foreground mode is off or the
      // service is not persistent. With foreground on and persistent on it keeps running; with
      // foreground on and persistent off it is stopped.
      if (ServiceHelper.isNetloggerServiceRunning(context) &&
              (!NetloggerUtils.shouldNetloggerServiceRunInForeground()
                      || !NetloggerUtils.isNetloggerServicePersistent(context))
      ) {
        // Passes true as the second argument, as the detach paths do, whereas a stop requested
        // over the channel passes false.
        ServiceHelper.stopNetloggerService(context, true);
      }
    }
  }

  override fun onAttachedToActivity(binding: ActivityPluginBinding) {
    activity = binding.activity
    // Registered on the Application, so destruction of any activity in the app triggers the
    // listener, not only this Flutter activity.
    binding.activity.application.registerActivityLifecycleCallbacks(ActivityLifecycleListener);
  }

  override fun onDetachedFromActivity() {
    activity = null;
    // The service outlives the activity only when foreground mode was on at engine attach.
    if (!shouldNetloggerServiceRunInForeground){
      val flutterContext:Context? = context;
      if (flutterContext != null) {
        ServiceHelper.stopNetloggerService(flutterContext,true);
      }
    }
  }

  /**
   * Only the activity reference is cleared here, with no service stop, because
   * onReattachedToActivityForConfigChanges is expected to supply a new one.
   */
  override fun onDetachedFromActivityForConfigChanges() {
    activity = null;
  }

  override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    activity = binding.activity;
  }

  /**
   * Any exception thrown in a branch is reported as ERR501 with the exception's message. For
   * example, a start call made while no activity is attached throws at activity!! and ends up
   * here.
   */
  override fun onMethodCall(@NonNull call: MethodCall, @NonNull result: Result) {
    val flutterContext:Context?;
    try {
      when (call.method) {
        "getPlatformVersion" -> {
          result.success("Android ${Build.VERSION.RELEASE}")
        }
        "doesDeviceSupportTelephonyHardwareFeatures"->{
          flutterContext= context
          if (flutterContext == null) {
            // The detail string "Context null" tells the Dart side which check failed; returning
            // here keeps result from being answered twice.
            result.error(NetloggerErrorCode.ERR500.code, NetloggerErrorCode.ERR500.message, "Context null")
            return
          }
          result.success(doesDeviceSupportTelephonyHardwareFeatures(flutterContext))
        }
        "isNetloggerServiceRunning" -> {
          flutterContext= context
          if (flutterContext == null) {
            result.error(NetloggerErrorCode.ERR500.code, NetloggerErrorCode.ERR500.message, "Context null")
            return
          }
          result.success(isNetloggerServiceRunning(flutterContext))
        }
        "isNetloggerServiceTerminationScheduled" -> {
          flutterContext= context
          if (flutterContext == null) {
            result.error(NetloggerErrorCode.ERR500.code, NetloggerErrorCode.ERR500.message, "Context null")
            return
          }
          result.success(isNetloggerServiceTerminationScheduled(flutterContext))
        }
        "startNetloggerServiceAlways" -> {
          // The argument may be missing, in which case null is forwarded to ServiceHelper
          // unchanged.
          val msisdn = call.argument<String>("msisdn")
          flutterContext= context
          if (flutterContext == null) {
            result.error(NetloggerErrorCode.ERR500.code, NetloggerErrorCode.ERR500.message, "Context null")
            return
          }
          startNetloggerServiceAlways(flutterContext, msisdn)
          // Reports true once the helper returns without throwing; the helper gives back no result
          // to pass on.
          result.success(true)
        }
        "startNetloggerServiceAlwaysForThirtyDays" -> {
          val msisdn = call.argument<String>("msisdn")
          flutterContext= context
          if (flutterContext == null) {
            result.error(NetloggerErrorCode.ERR500.code, NetloggerErrorCode.ERR500.message, "Context null")
            return
          }
          // Unlike the other start calls, this one returns the String produced by ServiceHelper to
          // the caller.
          result.success(startNetloggerServiceAlwaysForThirtyDays(flutterContext, msisdn))
        }
        "startNetloggerServiceWhenAppIsInUse" -> {
          val msisdn = call.argument<String>("msisdn")
          flutterContext= context
          if (flutterContext == null) {
            result.error(NetloggerErrorCode.ERR500.code, NetloggerErrorCode.ERR500.message, "Context null")
            return
          }
          startNetloggerServiceWhenAppIsInUse(flutterContext, msisdn)
          result.success(true)
        }
        "resumeNetloggerServiceAlwaysForThirtyDays" -> {
          val msisdn = call.argument<String>("msisdn")
          flutterContext= context
          if (flutterContext == null) {
            result.error(NetloggerErrorCode.ERR500.code, NetloggerErrorCode.ERR500.message, "Context null")
            return
          }
          resumeNetloggerServiceAlwaysForThirtyDays(flutterContext, msisdn)
          result.success(true)
        }
        "stopNetloggerService" -> {
          flutterContext= context
          if (flutterContext == null) {
            result.error(NetloggerErrorCode.ERR500.code, NetloggerErrorCode.ERR500.message, "Context null")
            return
          }
          stopNetloggerService(flutterContext)
          result.success(true)
        }
        else -> {
          // Method names not matched above get the channel's standard not-implemented reply.
          result.notImplemented()
        }
      }
    } catch (ex: Exception) {
      result.error(NetloggerErrorCode.ERR501.code,
              NetloggerErrorCode.ERR501.message,ex.message);
    }
  }

  private fun startNetloggerServiceAlways(context: Context, msisdn: String?) {
    // The runtime class of the attached activity is handed to ServiceHelper, so these start
    // helpers need an attached activity.
    ServiceHelper.startNetloggerServiceAlways(context, activity!!::class, msisdn);
  }

  private fun startNetloggerServiceAlwaysForThirtyDays(
          context: Context,
          msisdn: String?
  ): String {
    return ServiceHelper.startNetloggerServiceAlwaysForThirtyDays(
            context,
            activity!!::class,
            msisdn
    );
  }

  private fun resumeNetloggerServiceAlwaysForThirtyDays(context: Context, msisdn: String?) {
    ServiceHelper.resumeNetloggerServiceAlwaysForThirtyDays(context, activity!!::class, msisdn);
  }

  private fun startNetloggerServiceWhenAppIsInUse(context: Context, msisdn: String?) {
    ServiceHelper.startNetloggerServiceWhenAppIsInUse(context, activity!!::class, msisdn);
  }

  private fun stopNetloggerService(context: Context) {
    // False here separates a stop requested from Dart from the lifecycle-driven stops, which pass
    // true.
    ServiceHelper.stopNetloggerService(context, false);
  }

  private fun isNetloggerServiceRunning(context: Context): Boolean {
    return ServiceHelper.isNetloggerServiceRunning(context);
  }

  private fun isNetloggerServiceTerminationScheduled(context: Context): Boolean {
    return ServiceHelper.isNetloggerServiceTerminationScheduled(context);
  }

  private fun doesDeviceSupportTelephonyHardwareFeatures(context: Context): Boolean {
    return NetloggerUtils.doesDeviceSupportTelephonyHardwareFeatures(context);
  }

  override fun onDetachedFromEngine(@NonNull binding: FlutterPluginBinding) {
    // The handler is cleared first so no channel call can arrive while the plugin is detaching.
    channel.setMethodCallHandler(null)
    activity=null
    // Same rule as onDetachedFromActivity, so the service keeps running after engine teardown only
    // in foreground mode.
    if (!shouldNetloggerServiceRunInForeground){
      val flutterContext:Context? = context;
      if (flutterContext != null) {
        ServiceHelper.stopNetloggerService(flutterContext,true);
      }
    }
  }
}
