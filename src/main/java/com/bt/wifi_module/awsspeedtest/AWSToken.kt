/*
 * Holds temporary client credentials, their expiry text and two nullable flags.
 */
package com.bt.wifi_module.awsspeedtest

data class AWSToken(
    var credentials: ClientCredentials? = null,
    var expiration: String? = "",
    var customerAtHome: Boolean? = false,
    var hubSupported: Boolean? = false
)
