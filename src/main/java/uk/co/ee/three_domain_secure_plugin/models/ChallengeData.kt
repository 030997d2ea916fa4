/*
 * Wraps one signed-content string parsed from JSON by Gson, and a missing key leaves it null.
 */
package uk.co.ee.three_domain_secure_plugin.models

import com.google.gson.Gson
import java.io.Serializable

data class ChallengeData (
  var acsSignedContent: String,
): Serializable {
  companion object {
    fun fromJson(str: String): ChallengeData {
      val gson = Gson()

      return gson.fromJson(str, ChallengeData::class.java)
    }
  }
}
