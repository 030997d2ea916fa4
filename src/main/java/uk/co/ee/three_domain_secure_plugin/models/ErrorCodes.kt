/*
 * Fixed error entries pairing a code string with a message, and every details string is empty.
 */
package uk.co.ee.three_domain_secure_plugin.models

enum class ErrorCodes(
  val code: String,
  val message: String,
  val details: String
) {
  ERR101("101", "3ds -> No Authentication Request Parameter Retrieved", ""),
  ERR002("002", "3ds -> Bad Parameters", ""),
  ERR003("003", "3ds -> SDK Transaction Error", "")
}
