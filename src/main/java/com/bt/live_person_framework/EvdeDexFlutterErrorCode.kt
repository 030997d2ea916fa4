package com.bt.live_person_framework

/** The error codes the chat plugin answers Dart with. */
enum class EvdeDexFlutterErrorCode(val code: String, val message: String) {
    ERR400("400", "Request to the messaging SDK failed"),
    ERR404("404", "Invalid or missing arguments"),
    ERR500("500", "Messaging SDK error")
}
