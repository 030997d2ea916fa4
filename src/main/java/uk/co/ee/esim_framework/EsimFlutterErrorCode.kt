/*
 * Pairs each eSIM error's code string with its fixed reported message.
 */
package uk.co.ee.esim_framework

enum class EsimFlutterErrorCode(val code: String, val message: String) {
    ERR400("400", "eSIM -> Not supported"),
    ERR404("404", "eSIM -> Missing parameter")
}
