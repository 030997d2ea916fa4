/*
 * Parses JSON into a serializable config with nested directory server info.
 */
package uk.co.ee.three_domain_secure_plugin.models

import com.google.gson.Gson
import java.io.Serializable

data class BTThreeDSConfig(
  var directoryServerInfo: DirectoryServerInfo,
  var apiKey: String,
  var bundleId: String
): Serializable {
  companion object {
    fun fromJson(str: String): BTThreeDSConfig {
      val gson = Gson()

      // Missing JSON keys leave non-null fields null.
      return gson.fromJson(str, BTThreeDSConfig::class.java)
    }
  }
}
