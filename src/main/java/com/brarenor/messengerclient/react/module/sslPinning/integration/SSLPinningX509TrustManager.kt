/*
 * Wraps the platform's default trust manager and adds a pin check for servers. Client checks and
 * accepted issuers pass straight through.
 */
package com.brarenor.messengerclient.react.module.sslPinning.integration

import com.external.wultra.CertStore
import com.external.wultra.ValidationResult
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** Trusts a server only when the system trusts it and its certificate matches a pinned fingerprint. */
class SSLPinningX509TrustManager(private val certStore: CertStore) : X509TrustManager {
    /**
     * A null KeyStore gives the system's default trusted roots; first throws if the factory offers
     * no X509 manager.
     */
    private val system: X509TrustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        .apply { init(null as KeyStore?) }.trustManagers.filterIsInstance<X509TrustManager>().first()

    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) = system.checkClientTrusted(chain, authType)

    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
        // The system check runs first and throws on an untrusted chain, so even a pinned leaf
        // needs a valid chain. After that, the leaf chain[0] must be TRUSTED by the store, and an
        // empty chain is rejected.
        system.checkServerTrusted(chain, authType)
        if (chain.isEmpty() || certStore.validateCertificate(chain[0]) != ValidationResult.TRUSTED) throw CertificateException("Server certificate is not pinned")
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = system.acceptedIssuers
}
