/*
 * Receives the SDK's challenge outcome callbacks and reduces each one to a single status string
 * passed to the constructor's callback, then logs it. A completed challenge passes the SDK's own
 * transactionStatus, and the other outcomes pass a fixed code. The class is also the Flutter
 * stream handler and holds the event sink while Dart listens, but it never writes to the sink
 * itself; the callback's owner reads eventsSink to forward the string.
 */
package uk.co.ee.three_domain_secure_plugin

import android.util.Log

import com.albedor.threeds.sdk.api.transaction.challenge.ChallengeStatusReceiver
import com.albedor.threeds.sdk.api.transaction.challenge.events.CompletionEvent
import com.albedor.threeds.sdk.api.transaction.challenge.events.ProtocolErrorEvent
import com.albedor.threeds.sdk.api.transaction.challenge.events.RuntimeErrorEvent

import io.flutter.plugin.common.EventChannel

/**
 * These codes are sent instead of a transaction status when the challenge ends without a
 * completion event.
 */
private const val CHALLENGE_CANCELLED_STATUS = "3002"
private const val CHALLENGE_TIMEOUT_STATUS = "3003"
private const val CHALLENGE_RUNTIME_ERROR_STATUS = "3004"
private const val CHALLENGE_PROTOCOL_ERROR_STATUS = "3005"
private const val CHALLENGE_FAILED_STATUS = "N"

class ChallengeStatusReceiverStream(val callback: (String) -> Unit) :
    ChallengeStatusReceiver, EventChannel.StreamHandler {
    /**
     * This is null before Dart listens and after it cancels; anything forwarded through a null
     * sink is lost.
     */
    var eventsSink: EventChannel.EventSink? = null

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        eventsSink = events
    }

    override fun onCancel(arguments: Any?) {
        eventsSink = null
    }

    override fun completed(completionEvent: CompletionEvent) {
        val consoleMessage =
            "Challenge completed with transactionStatus ${completionEvent.transactionStatus}"
        // The callback runs before the log line, so if it throws, nothing is logged.
        callback(completionEvent.transactionStatus)
        Log.i("Challenge result", consoleMessage)
    }

    override fun cancelled() {
        callback(CHALLENGE_CANCELLED_STATUS)
        Log.i("Challenge result", "Challenge cancelled")
    }

    override fun timedout() {
        callback(CHALLENGE_TIMEOUT_STATUS)
        Log.i("Challenge result", "timed out")
    }

    override fun protocolError(protocolErrorEvent: ProtocolErrorEvent) {
        val message = "Challenge protocolError: ${protocolErrorEvent.errorMessage.errorDescription}" +
            '\t' + protocolErrorEvent.errorMessage.errorDetails
        callback(CHALLENGE_PROTOCOL_ERROR_STATUS)
        Log.i("Challenge result", message)
    }

    override fun runtimeError(runtimeErrorEvent: RuntimeErrorEvent) {
        callback(CHALLENGE_RUNTIME_ERROR_STATUS)
        Log.i("Challenge result", runtimeErrorEvent.errorMessage)
    }
}
