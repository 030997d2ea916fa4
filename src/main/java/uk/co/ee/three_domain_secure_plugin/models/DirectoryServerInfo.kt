/*
 * Four directory server strings; the config JSON must spell the keys RID and CA exactly.
 */
package uk.co.ee.three_domain_secure_plugin.models

import java.io.Serializable

data class DirectoryServerInfo(
  var RID: String,
  var publicKey: String,
  var CA: String,
  var cardType: String
): Serializable
