/*
 * Exposes the shared SSLPinning instance to JavaScript as "SSLPinningModule". configure builds and
 * updates the cert store and settles the JS promise. reset clears the store and then empties the
 * pinned domain list.
 */
package com.brarenor.messengerclient.react.module.sslPinning

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray

class SSLPinningModule constructor(reactContext: ReactApplicationContext?) :
    ReactContextBaseJavaModule(reactContext) {
  /**
   * getInstance returns the process-wide instance, so every module instance shares one store and
   * one domain list.
   */
  private var sslpinningInstance: SSLPinning = SSLPinning.getInstance(getReactApplicationContext())

  override fun getName(): String {
    return "SSLPinningModule"
  }

  @ReactMethod
  fun isEnabled(callback: Callback) {
    callback.invoke(sslpinningInstance.isEnabled)
  }

  @ReactMethod
  fun setPinnedDomains(domainArray: ReadableArray) {
    val resultDomains: ArrayList<String> = java.util.ArrayList()
    // Each element goes through toString, so a JS number arrives as a Double, and 1 becomes "1.0".
    for (x in domainArray.toArrayList()) {
      resultDomains.add(x.toString())
    }
    sslpinningInstance.pinnedDomains = resultDomains
  }

  @ReactMethod
  fun unsetPinnedDomains() {
    // An empty list replaces the old one, so getPinnedDomains then returns an empty array; before
    // any set, it returns null.
    val resultDomains: ArrayList<String> = java.util.ArrayList()
    sslpinningInstance.pinnedDomains = resultDomains
  }

  @ReactMethod
  fun getPinnedDomains(callback: Callback) {
    callback.invoke(sslpinningInstance.pinnedDomains)
  }

  @ReactMethod
  fun configure(promise: Promise) {
    sslpinningInstance.initializeCertStore(getReactApplicationContext(), promise)
  }

  @ReactMethod
  fun reset() {
    sslpinningInstance.resetCertStore()
    unsetPinnedDomains()
  }
}
