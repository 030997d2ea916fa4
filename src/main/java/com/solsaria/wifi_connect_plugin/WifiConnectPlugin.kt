/*
 * Bridges a Flutter method channel named "wifi_connect_plugin" to Android Wi-Fi, settings-panel
 * and QR-scanner intents. onMethodCall dispatches each call by name to a private helper, and most
 * of those helpers reply right away. addWifiNetwork instead parks the channel Result in a field
 * and launches a system activity; onActivityResult later answers that Result and clears it. The
 * activity field is set and cleared by the activity lifecycle callbacks, so helpers reach the
 * system only while an activity is attached. isQrCameraAvailable caches the scanner intent action
 * that openQRCamera later reads.
 */
package com.solsaria.wifi_connect_plugin

import android.app.Activity
import android.app.Activity.RESULT_CANCELED
import android.content.ActivityNotFoundException
import android.content.Context.CONNECTIVITY_SERVICE
import android.content.Context.WIFI_SERVICE
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.annotation.NonNull

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import io.flutter.plugin.common.PluginRegistry

/** WifiConnectPlugin */
class WifiConnectPlugin: FlutterPlugin, MethodCallHandler, ActivityAware, PluginRegistry.ActivityResultListener {

  private lateinit var channel: MethodChannel
  private var activity: Activity? = null
  private var binding: ActivityPluginBinding? = null
  /**
   * Pending reply for addWifiNetwork, held from startActivityForResult until onActivityResult; a
   * second addWifiNetwork call before the first returns replaces it.
   */
  private var result: MethodChannel.Result? = null

  /**
   * Intent action of a scanner found by isQrCameraAvailable; while null or empty, openQRCamera
   * launches nothing.
   */
  private var nativeQRCameraIntent: String? = null

  private var TAG = "wifi_connect_plugin"
  /**
   * Request code that lets onActivityResult tell the add-network screen's reply apart from other
   * activity results.
   */
  private val ADD_WIFI_RESULT_CODE = 1014

  override fun onAttachedToEngine(@NonNull flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "wifi_connect_plugin")
    channel.setMethodCallHandler(this)
  }

  /**
   * getCurrentSsid replies through a callback, which on Android 12 and above fires later, once a
   * Wi-Fi network reports its capabilities.
   */
  override fun onMethodCall(@NonNull call: MethodCall, @NonNull result: Result) {
    when (call.method) {
      "openQRCamera" -> {
        openQRCamera()
        result.success(null)
      }
      "isWifiEnabled" -> result.success(isWifiEnabled())
      "getCurrentSsid" -> getCurrentSsid{ result.success(it) }
      "openWifiPanel" -> {
        openWifiPanel()
        result.success(null)
      }
      "isQrCameraAvailable" -> result.success(isQrCameraAvailable())
      "canUseAddWifiApi" -> result.success(canUseAddWifiApi())
      "addWifiNetwork" -> {
        // The add-networks settings intent needs API 30 (R); both fields must be non-empty, so an
        // empty password is rejected here rather than treated as an open network.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
          val ssid: String? = call.argument("ssid")
          val password: String? = call.argument("password")
          if (!ssid.isNullOrEmpty() && !password.isNullOrEmpty()) {
            addWifiNetwork(ssid, password, result)
          } else {
            result.error("0", "emptyOrNull", "ssid, password cannot be empty or null")
          }
        } else {
          result.error("0", "Only android 11 and above device can invoke this method", "")
        }
      }
      "getPlatformVersion" -> result.success("Android ${android.os.Build.VERSION.RELEASE}")
      else -> result.notImplemented()
    }
  }

  override fun onDetachedFromEngine(@NonNull binding: FlutterPlugin.FlutterPluginBinding) {
    channel.setMethodCallHandler(null)
  }

  /**
   * Registers for activity results so the add-network reply is delivered, and runs scanner
   * detection now so the cached action exists even if Dart never asks.
   */
  override fun onAttachedToActivity(binding: ActivityPluginBinding) {
    activity = binding.activity
    this.binding = binding
    this.binding?.addActivityResultListener(this)
    isQrCameraAvailable()
  }

  override fun onDetachedFromActivityForConfigChanges() {
    activity = null
  }

  override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    activity = binding.activity
    this.binding = binding
    this.binding?.addActivityResultListener(this)
  }

  override fun onDetachedFromActivity() {
    activity = null
  }

  /**
   * Returns false on every path, so the request is never marked as consumed and other listeners
   * still see it.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
    if (requestCode == ADD_WIFI_RESULT_CODE) {
      // RESULT_CANCELED means the user backed out of the save dialog.
      if (resultCode == RESULT_CANCELED) {
        result?.error("0", "denied", "User refused to save configurations")
        result = null
        return false
      }
      data?.let {
        if (data.hasExtra("android.provider.extra.WIFI_NETWORK_RESULT_LIST")) {
          val reasons: List<Int?> = data.getIntegerArrayListExtra("android.provider.extra.WIFI_NETWORK_RESULT_LIST")!!
          // The list holds one status code per suggested network; only one is sent, so the first
          // entry answers, for example [ADD_WIFI_RESULT_SUCCESS] gives success(true), and `result`
          // is cleared so any further entries reach a null.
          for (reason in reasons) {
            when (reason) {
              Settings.ADD_WIFI_RESULT_SUCCESS -> result?.success(true)
              Settings.ADD_WIFI_RESULT_ALREADY_EXISTS -> result?.error("0", "ADD_WIFI_RESULT_ALREADY_EXISTS", "Wifi credentials already exists!")
              Settings.ADD_WIFI_RESULT_ADD_OR_UPDATE_FAILED -> result?.error("1", "Unknown error occurred!", "ADD_WIFI_RESULT_ADD_OR_UPDATE_FAILED")
              else -> result?.error("1", "Unknown error occurred!", "")
            }
            result = null
          }
        } else {
          result?.error("0", "denied", "User refused to save configurations")
          result = null
        }
      } ?: run {
        result?.error("0", "denied", "User refused to save configurations")
        result = null
      }
      // Cleared on every path so a later, unrelated result with this request code cannot answer
      // the same call twice.
      result = null
    }
    return false
  }

  private fun setNativeQRCameraIntent(intentValue: String) {
    this.nativeQRCameraIntent = intentValue
  }

  private fun isWifiEnabled(): Boolean {
    val wifiManager = activity?.applicationContext?.getSystemService(WIFI_SERVICE) as WifiManager
    return wifiManager.isWifiEnabled
  }

  private fun openWifiPanel() {
    activity?.startActivity(Intent(Settings.Panel.ACTION_WIFI))
  }

  /**
   * Tries the standard Wi-Fi DPP scanner action first and the Samsung camera action only when the
   * first is missing on a device reporting manufacturer "samsung"; once an action is cached, later
   * calls return true without resolving again.
   */
  private fun isQrCameraAvailable():Boolean{
    // if nativeQRCameraIntent not empty, no need to check
    if (!nativeQRCameraIntent.isNullOrEmpty()) return true

    val intent1 = Intent("android.settings.WIFI_DPP_ENROLLEE_QR_CODE_SCANNER")
    val hasCamera1 = activity?.applicationContext?.let { intent1.resolveActivity(it.packageManager) } != null
    if(!hasCamera1 && Build.MANUFACTURER == "samsung"){
      // check samsung devices
      val intent = Intent("com.sec.android.app.camera.action.SCAN_QR_CODE")
      return if(activity?.applicationContext?.let { intent.resolveActivity(it.packageManager) } != null){
        setNativeQRCameraIntent("com.sec.android.app.camera.action.SCAN_QR_CODE")
        true
      }else{
        false
      }
    } else if (hasCamera1) {
      setNativeQRCameraIntent("android.settings.WIFI_DPP_ENROLLEE_QR_CODE_SCANNER")
      return true
    }
    return false
  }

  private fun openQRCamera(){
    try {
      if(!nativeQRCameraIntent.isNullOrEmpty()){
        activity?.startActivity(Intent(nativeQRCameraIntent))
      }
    } catch (e: ActivityNotFoundException){
      Log.i(TAG,e.toString())
    }
  }

  /**
   * False below API 30 and whenever the manufacturer string is exactly "OnePlus"; otherwise true.
   */
  private fun canUseAddWifiApi(): Boolean {
    return when {
      Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> false
      Build.MANUFACTURER == "OnePlus" -> false
      else -> true
    }
  }
  /**
   * Builds a single WPA2 suggestion and sends it in the list extra of the add-networks intent; the
   * Result is stored before launching so onActivityResult can answer it.
   */
  private fun addWifiNetwork(ssid: String, password: String, result: Result) {
    val wifiSuggestions: WifiNetworkSuggestion = WifiNetworkSuggestion.Builder()
      .setSsid(ssid)
      .setWpa2Passphrase(password)
      .build()
    val suggestionsList: MutableList<WifiNetworkSuggestion> = ArrayList()
    suggestionsList.add(wifiSuggestions)

    val bundle = Bundle()
    // The cast holds because suggestionsList was created as an ArrayList.
    bundle.putParcelableArrayList("android.provider.extra.WIFI_NETWORK_LIST", suggestionsList as ArrayList<WifiNetworkSuggestion>)
    val intent = Intent("android.settings.WIFI_ADD_NETWORKS")
    intent.putExtras(bundle)

    this.result = result
    activity?.startActivityForResult(intent, ADD_WIFI_RESULT_CODE)
  }

  /**
   * SSIDs come back wrapped in quotes, so "\"Home\"" is passed on as "Home". Below API 31 the SSID
   * is read synchronously from WifiManager.connectionInfo.
   */
  private fun getCurrentSsid(wifiInfoCallBack: (String?) -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      val connectivityManager = activity?.applicationContext?.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
      val networkRequest = NetworkRequest
        .Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .build()
      // FLAG_INCLUDE_LOCATION_INFO is what lets transportInfo carry the real SSID on API 31 and
      // above.
      connectivityManager.registerNetworkCallback(networkRequest, object : ConnectivityManager.NetworkCallback(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
          super.onCapabilitiesChanged(network, networkCapabilities)
          val wifiInfo = networkCapabilities.transportInfo as WifiInfo
          // remove quotation
          val locationInfo = wifiInfo.ssid.replace("\"", "")
          // Unregistering before calling back limits the reply to the first capabilities change,
          // so the channel Result is answered only once.
          connectivityManager.unregisterNetworkCallback(this)
          wifiInfoCallBack(locationInfo)
        }
      })
    } else {
      val info = (activity?.applicationContext?.getSystemService(WIFI_SERVICE) as WifiManager).connectionInfo
      val ssid = info.ssid
      // remove quotation
      val locationInfo = ssid.replace("\"", "")

      wifiInfoCallBack(locationInfo)
    }
  }
}
