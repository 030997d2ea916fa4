package uk.co.ee.netlogger_plugin.errors

/** Error codes and messages the plugin sends back to Dart through result.error. */
enum class NetloggerErrorCode(val code: String, val message: String) {
    ERR500("ERR500", "Internal error"),
    ERR501("ERR501", "Method not implemented")
}
