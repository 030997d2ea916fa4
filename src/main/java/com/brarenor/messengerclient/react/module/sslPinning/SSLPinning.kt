/*
 * Holds a process-wide cert store that pins TLS for OkHttp clients built by React networking and
 * by the websocket module. initializeCertStore must run first to create the store and force an
 * update. Until then, or while pinning is disabled, the client builder hooks leave the OkHttp
 * builder unchanged. resetCertStore drops the store so the next initialization builds a fresh one.
 * The enabled flag is read from shared config on each access and is false when no pinning config
 * exists.
 */
package com.brarenor.messengerclient.react.module.sslPinning

import android.content.Context
import android.util.Base64
import com.external.wultra.CertStore
import com.external.wultra.CertStoreConfiguration
import com.external.wultra.config.UpdateMode
import com.external.wultra.config.UpdateResult
import com.external.wultra.config.UpdateType
import com.external.wultra.model.GetFingerprintResponse
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.network.NetworkingModule
import com.brarenor.messengerclient.SPRWebSocketModule
import com.brarenor.messengerclient.config.SPRMessenger
import com.brarenor.messengerclient.react.module.sslPinning.integration.DefaultUpdateObserver
import com.brarenor.messengerclient.react.module.sslPinning.integration.SSLPinningIntegration
import com.brarenor.messengerclient.react.module.sslPinning.integration.SSLPinningX509TrustManager
import com.brarenor.messengerclient.react.module.sslPinning.integration.custom.CustomAuthCertStore
import okhttp3.OkHttpClient
import java.net.URL
import java.util.Date
import java.util.Locale
import javax.net.ssl.X509TrustManager

class SSLPinning constructor(context: Context) {
  private var certStore: CertStore? = null

  /**
   * The pinning logic in this class doesn't read this list; the module sets and returns it.
   */
  var pinnedDomains: ArrayList<String>? = null
  val isEnabled: Boolean
    get() = (SPRMessenger.shared().config.sslPinningConfig?.isEnabled ?: false)

  companion object
  {
    private var instance: SSLPinning? = null

    // The first call creates the instance, and later calls return it and ignore their context
    // argument.
    fun getInstance(context: Context): SSLPinning {
      if (instance == null) {
        instance = SSLPinning(context)
      }
      return instance as SSLPinning
    }
  }

  private fun applyPinningToClientBuilder(builder: OkHttpClient.Builder) {
    // This is checked each time a client is built, so clients built before the store exists get no
    // pinning.
    if (isEnabled && certStore != null) {
      val sslCertFactory = SSLPinningIntegration.createSSLPinningSocketFactory(certStore!!)
      val sslTrustManager: X509TrustManager = SSLPinningX509TrustManager(certStore!!)
      builder.sslSocketFactory(sslCertFactory, sslTrustManager)
    }
  }

  fun getCustomClientBuilder(): NetworkingModule.CustomClientBuilder? {
    // The lambda defers the check until the networking module builds a client, so a store created
    // later applies to clients built after it.
    return NetworkingModule.CustomClientBuilder { builder -> applyPinningToClientBuilder(builder) }
  }

  fun getWssCustomClientBuilder(): SPRWebSocketModule.WssCustomClientBuilder? {
    return SPRWebSocketModule.WssCustomClientBuilder { builder ->
      applyPinningToClientBuilder(builder)
    }
  }

  fun initializeCertStore(applicationContext: ReactApplicationContext, promise: Promise) {
    // When pinning is disabled this resolves with an empty string instead of "SUCCESS", so callers
    // can tell the two outcomes apart.
    if (!isEnabled) {
      promise.resolve("")
      return
    }
    val config = SPRMessenger.shared().config
    val sslPinningConfig = config.sslPinningConfig
    if (config.appId == null) {
      promise.reject("INVALID_SSL_PINNING_CONFIG", "appId cannot be empty")
      return
    }
    val publicKey = sslPinningConfig.publicKey
    if (publicKey == null) {
      promise.reject("INVALID_SSL_PINNING_CONFIG", "publicKey cannot be empty")
      return
    }
    // The configured key is Base64 text without line wrapping.
    val publicKeyBytes = Base64.decode(publicKey, Base64.NO_WRAP)
    // The environment is lower-cased with Locale.ROOT so the host comes out the same under any
    // device locale.
    val url =
      URL(
        java.lang.StringBuilder()
          .append("https://external-api-connector-tier1.")
          .append(
            config
              .environment
              .lowercase(
                Locale.ROOT)
          )
          .append(".spr-ops.com/external-api/fingerprint?appId=")
          .append(config.appId)
          .toString())
    // The store is built once and reused, so repeat calls only rerun the forced update.
    if (certStore == null) {
      // Map fallback certificates into entries
      var fallbackEntries = ArrayList<GetFingerprintResponse.Entry>()
      for (cert in sslPinningConfig.fallbackCertificates) {
        // Entries without a name or fingerprint are skipped, and expires is read as milliseconds
        // since the epoch.
        val name = cert.getString("name") ?: continue
        val fingerprint = cert.getByteArray("fingerprint") ?: continue
        val expires: Date? = Date(cert.getLong("expires"))
        val entry = GetFingerprintResponse.Entry(name, fingerprint, expires, fingerprint)
        fallbackEntries.add(entry)
      }

      // Create CertStore instance
      val builder = CertStoreConfiguration.Builder(url, publicKeyBytes).useChallenge(true)

      // Fallback certificates are set only when at least one entry survived. The list is copied
      // into an array for the response constructor.
      if (fallbackEntries.size > 0) {
        val array = arrayOfNulls<GetFingerprintResponse.Entry>(fallbackEntries.size)
        fallbackEntries.toArray(array)
        builder.fallbackCertificates(GetFingerprintResponse(array))
      }
      val certStoreConfiguration = builder.build()
      certStore =
        CustomAuthCertStore.createInstance(certStoreConfiguration, applicationContext)

    }
    // The observer settles the promise: continueExecution resolves it with "SUCCESS", and a failed
    // update rejects it.
    certStore?.update(
      UpdateMode.FORCED,
      object : DefaultUpdateObserver() {
        override fun continueExecution() {
          promise.resolve("SUCCESS")
        }

        override fun handleFailedUpdate(updateType: UpdateType, updateResult: UpdateResult) {
          promise.reject(
            "SSL_PINNING_CERTIFICATE_STORE_UPDATE_FAILURE", "CERTIFICATE_UPDATE_FAILED")
        }
      })
  }

  /**
   * When pinning is disabled this returns without touching the store.
   */
  fun resetCertStore() {
    if (!isEnabled) {
      return
    }
    if (certStore != null) {
      certStore!!.reset()
    }
    certStore = null
  }
}
