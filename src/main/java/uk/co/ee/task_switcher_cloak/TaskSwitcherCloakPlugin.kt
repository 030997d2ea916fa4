/*
 * Registers a Flutter method channel that reports the Android release and whether RootBeer judges
 * the device rooted. Four other method names get a null success with no native action. As an
 * ActivityAware plugin it tracks the current activity and observes its lifecycle; on resume it
 * hides the RelativeLayout carrying cloakViewId, if the activity has one. The root check uses the
 * application context stored at engine attach, so calls rely on onAttachedToEngine having run
 * first.
 */
package uk.co.ee.task_switcher_cloak

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.scottyab.rootbeer.RootBeer
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.embedding.engine.plugins.lifecycle.FlutterLifecycleAdapter
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class TaskSwitcherCloakPlugin : FlutterPlugin, MethodCallHandler, ActivityAware, LifecycleObserver {
    private lateinit var context: Context
    private var activity: Activity? = null
    private lateinit var channel: MethodChannel
    /**
     * The ID is generated once per plugin instance; onResume looks up a view by it.
     */
    private val cloakViewId = RelativeLayout.generateViewId()

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        context = flutterPluginBinding.applicationContext
        // Dart callers must use this exact channel name to reach the handler.
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "uk.co.ee.task_switcher_cloak/methods_channel")
        channel.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        when (call.method) {
            "getPlatformVersion" -> {
                result.success("Android ${Build.VERSION.RELEASE}")
            }
            "getIsRootedDevice" -> {
                result.success(isRootedDevice())
            }
            "blurAppTaskSwitcher" -> {
                // The replies complete the caller's future with null so it does not hang.
                result.success(null)
            }
            "setBackgroundColor" -> {
                result.success(null)
            }
            "setLogo" -> {
                result.success(null)
            }
            "excludeFoldersFromBackup" -> {
                result.success(null)
            }
            else -> {
                // Flutter reports this to Dart as a MissingPluginException.
                result.notImplemented()
            }
        }
    }

    private fun isRootedDevice(): Boolean {
        val rootBeer = RootBeer(context)
        return rootBeer.isRooted
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
        // Adding the observer routes the activity's ON_PAUSE and ON_RESUME events to the annotated
        // methods below.
        FlutterLifecycleAdapter.getActivityLifecycle(binding).addObserver(this)
    }

    override fun onDetachedFromActivityForConfigChanges() {
        // With activity null, the lookup in onResume does nothing until an activity reattaches.
        activity = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        activity = binding.activity
        // A config change brings a new activity and lifecycle, so the observer is added again.
        FlutterLifecycleAdapter.getActivityLifecycle(binding).addObserver(this)
    }

    override fun onDetachedFromActivity() {
        activity = null
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
    }

    @OnLifecycleEvent(value =  Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // Hide the cloak view, if one is present
        (activity?.findViewById<RelativeLayout>(cloakViewId))?.let {
            // GONE hides the view and also removes it from layout, so it takes no space.
            it.visibility = View.GONE
        }
    }
}
