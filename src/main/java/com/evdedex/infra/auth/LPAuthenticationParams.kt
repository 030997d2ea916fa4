package com.evdedex.infra.auth

/**
 * How the consumer signs in: UN_AUTH (an anonymous identity) or AUTH with an auth code
 * (plus redirect URI) or the host app's JWT.
 */
class LPAuthenticationParams @JvmOverloads constructor(val authType: LPAuthenticationType = LPAuthenticationType.UN_AUTH) {
    var authKey: String? = null
    var hostAppJWT: String? = null
    var hostAppRedirectUri: String? = null
    /** The identity provider's public-key pins ("sha256/<base64>"). */
    val certificatePinningKeys: MutableList<String> = ArrayList()

    fun addCertificatePinningKey(key: String?) {
        if (!key.isNullOrEmpty()) certificatePinningKeys.add(key)
    }
}
