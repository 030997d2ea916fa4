package com.brarenor.messengerclient.react.module.sslPinning.integration

import com.external.wultra.CertStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

object SSLPinningIntegration {
    /** Sockets that accept only servers whose certificates the store has pinned. */
    @JvmStatic
    fun createSSLPinningSocketFactory(certStore: CertStore): SSLSocketFactory =
        SSLContext.getInstance("TLS").apply { init(null, arrayOf(SSLPinningX509TrustManager(certStore)), null) }.socketFactory
}
