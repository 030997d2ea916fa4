package com.calvevik.android.values

import java.net.URI
import okhttp3.ConnectionSpec

/**
 * Where the speed-test servers are. The system property "calvevik.server" (a base address such as
 * http://127.0.0.1:8080) replaces the scheme, host and port of every address the SDK names; without
 * it they stay as written.
 */
object ServerSetting {
    private val base: URI?
        get() = System.getProperty("calvevik.server")?.let { URI(it) }

    fun url(address: String): String {
        val base = base ?: return address
        val uri = URI(address)
        return URI(base.scheme, uri.userInfo, base.host, base.port, uri.path, uri.query, uri.fragment).toString()
    }

    fun host(host: String): String = base?.host ?: host

    fun port(port: String): String = base?.port?.takeIf { it > 0 }?.toString() ?: port

    /** Cleartext is added only for an http setting. */
    fun connectionSpecs(specs: List<ConnectionSpec>): List<ConnectionSpec> =
        if (base?.scheme == "http") specs + ConnectionSpec.CLEARTEXT else specs
}
