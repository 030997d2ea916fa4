package uk.co.ee.imi_connect_framework

/** Error codes the plugin reports to Dart, with their standard messages. */
enum class ImiConnectFlutterErrorCode(val code: String, val message: String) {
    ERR400("400", "Bad request"),
    ERR404("404", "Not found"),
    ERR500("500", "Internal error"),
}
