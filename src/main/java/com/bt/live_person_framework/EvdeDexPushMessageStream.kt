/*
 * Stream handler with a public sink, so other code can push messages once Flutter subscribes.
 */
package com.bt.live_person_framework

import io.flutter.plugin.common.EventChannel

class EvdeDexPushMessageStream(
    val callback: () -> Unit
) : EventChannel.StreamHandler {
    var eventsSink: EventChannel.EventSink? = null

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        eventsSink = events
        // Runs on every new subscription, after the sink is stored.
        callback()
    }

    override fun onCancel(arguments: Any?) {
        eventsSink = null
    }
}
