/*
 * Serializable value carrying an authentication request's device data, SDK identifiers, ephemeral
 * public key and message version.
 */
package uk.co.ee.three_domain_secure_plugin.models

import java.io.Serializable

data class BTAuthenticationRequestParams(
    val deviceData: String,
    val sdkTransactionId: String,
    val sdkAppId: String,
    val sdkReferenceNumber: String,
    val sdkEphemeralPublicKey: String,
    val messageVersion: String
) : Serializable
