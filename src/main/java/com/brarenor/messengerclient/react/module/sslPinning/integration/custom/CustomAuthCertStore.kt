/*
 * Subclasses the external CertStore with a private constructor, so instances come only from
 * createInstance.
 */
package com.brarenor.messengerclient.react.module.sslPinning.integration.custom

import android.content.Context
import com.external.wultra.CertStore
import com.external.wultra.CertStoreConfiguration
import com.facebook.react.bridge.ReactApplicationContext

/** The messenger's certificate store. */
class CustomAuthCertStore private constructor(configuration: CertStoreConfiguration, context: Context) : CertStore(configuration, context) {
    companion object {
        @JvmStatic
        fun createInstance(configuration: CertStoreConfiguration, context: ReactApplicationContext): CertStore = CustomAuthCertStore(configuration, context)
    }
}
