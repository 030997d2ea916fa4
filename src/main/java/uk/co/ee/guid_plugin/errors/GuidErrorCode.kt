/*
 * Pairs each GUID error's code string with its fixed reported message.
 */
package uk.co.ee.guid_plugin.errors

enum class GuidErrorCode(val code: String, val message: String) {
    ERR500("500", "GUID -> No context"),
    ERR501("501", "GUID -> Device ID unavailable")
}
