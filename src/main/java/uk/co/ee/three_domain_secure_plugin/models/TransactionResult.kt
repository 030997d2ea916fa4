/*
 * Parses JSON into a serializable result of three transaction identifier strings.
 */
package uk.co.ee.three_domain_secure_plugin.models

import com.google.gson.Gson
import java.io.Serializable

data class TransactionResult(
  var threeDSServerTransID: String,
  var acsTransID: String,
  var acsReferenceNumber: String,
): Serializable {
  companion object {
    fun fromJson(str: String): TransactionResult {
      val gson = Gson()

      // Absent JSON keys leave these non-null fields null.
      return gson.fromJson(str, TransactionResult::class.java)
    }
  }
}
