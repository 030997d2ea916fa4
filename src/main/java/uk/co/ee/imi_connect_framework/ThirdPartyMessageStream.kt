/*
 * Event channel handler holding the sink only between listen and cancel, so senders must check it
 * for null; each new listener triggers the callback.
 */
package uk.co.ee.imi_connect_framework

import io.flutter.plugin.common.EventChannel

class ThirdPartyMessageStream(val callback: () -> Unit) : EventChannel.StreamHandler {
	
	var eventsSink: EventChannel.EventSink? = null
	
	override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
		eventsSink = events
		callback()
	}
	
	override fun onCancel(arguments: Any?) {
		eventsSink = null
	}
	
}
