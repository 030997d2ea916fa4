/*
 * Holds an access key, a secret and a session token; each defaults to empty rather than null.
 */
package com.bt.wifi_module.awsspeedtest

data class ClientCredentials(
        var accessKeyId: String? = "",
        var secretAccessKey: String? = "",
        var sessionToken: String? = "")
