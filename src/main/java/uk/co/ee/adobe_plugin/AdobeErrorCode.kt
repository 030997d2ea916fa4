/*
 * Pairs each plugin error's code string, such as "100", with its fixed message.
 */
package uk.co.ee.adobe_plugin

enum class AdobeErrorCode(val code: String, val message: String) {
    ERR100("100", "Adobe -> Initialization failed"),
    ERR101("101", "Adobe -> SDK call failed"),
    ERR102("102", "Adobe -> Invalid parameters")
}
