/*
 * Forwards a few EvdeDex SDK callbacks to Flutter as JSON strings. Flutter subscribes through
 * onListen, which stores the sink, and onCancel clears it. Each forwarding call uses a safe call
 * on the sink, so events raised while nobody listens are dropped. onConnectionChanged remembers
 * the last reported state so that a drop from connected to disconnected adds a closed event. Each
 * payload is built by createEvent through Moshi.
 */
package com.bt.live_person_framework

import com.bt.live_person_framework.models.EvdeDexEvent
import com.bt.live_person_framework.models.EvdeDexEventType
import com.bt.live_person_framework.models.EvdeDexEventTypeAdapter
import com.evdedex.api.EvdeDexCallback
import com.evdedex.api.response.types.CloseReason
import com.evdedex.api.sdk.LPConversationData
import com.evdedex.api.sdk.PermissionType
import com.evdedex.messaging.LpError
import com.evdedex.messaging.TaskType
import com.evdedex.messaging.model.AgentData
import com.squareup.moshi.Moshi
import io.flutter.plugin.common.EventChannel

/**
 * Bridges EvdeDex SDK callbacks to the Flutter event stream. Only token expiry, connection
 * changes and errors with a message are forwarded, each as a JSON string.
 */
class EvdeDexEventManager : EventChannel.StreamHandler, EvdeDexCallback {
    /**
     * Set by onListen and cleared by onCancel; null means no listener, so emits are skipped.
     */
    private var eventsSink: EventChannel.EventSink? = null
    /**
     * Stays null until the first onConnectionChanged, so the first report can never count as a
     * closing.
     */
    private var isConnected: Boolean? = null

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        eventsSink = events
    }

    override fun onCancel(arguments: Any?) {
        eventsSink = null
    }

    override fun onConversationStarted(convData: LPConversationData?) {
        // No-op
    }

    override fun onConversationResolved(convData: LPConversationData?) {
        // No-op
    }

    override fun onTokenExpired() {
        eventsSink?.success(createEvent(EvdeDexEventType.SDK_TOKEN_EXPIRED, "Token Expired"))
    }

    override fun onConnectionChanged(isConnected: Boolean) {
        eventsSink?.success(createEvent(EvdeDexEventType.SDK_ON_CONNECTION_CHANGED, isConnected.toString()))
        // Fires only on a true-to-false change: true then false sends changed "false" plus closed
        // "false"; a first false, or false then false, sends only the changed event.
        if (!isConnected && this.isConnected != null && isConnected != this.isConnected) {
            eventsSink?.success(createEvent(EvdeDexEventType.SDK_CONNECTION_CLOSED, isConnected.toString()))
        }
        // Stored after emitting, so the check above compares against the previous report.
        this.isConnected = isConnected
    }

    override fun onError(lpError: LpError?, message: String?) {
        // A null message is sent as an empty details string; lpError is not included in the event.
        eventsSink?.success(createEvent(EvdeDexEventType.SDK_ERROR, message ?: ""))
    }

    override fun onAgentDetailsChanged(agentData: AgentData?) {
        // No-op
    }

    override fun onAgentTyping(isTyping: Boolean) {
        // No-op
    }

    override fun onAgentAvatarTapped(agentData: AgentData?) {
        // No-op
    }

    override fun onUnauthenticatedUserExpired() {
        // No-op
    }

    override fun onCsatDismissed() {
        // No-op
    }

    override fun onCsatLaunched() {
        // No-op
    }

    override fun onCsatSkipped() {
        // No-op
    }

    override fun onCsatSubmitted(conversationId: String?) {
        // No-op
    }

    override fun onCsatSubmitted(conversationId: String?, starRating: Int) {
        // No-op
    }

    override fun onOfflineHoursChanges(isOfflineHoursOn: Boolean) {
        // No-op
    }

    /**
     * This TaskType overload forwards nothing, unlike the LpError overload above.
     */
    override fun onError(type: TaskType?, message: String?) {
        // No-op
    }

    override fun onConversationStarted() {
        // No-op
    }

    override fun onConversationResolved() {
        // No-op
    }

    override fun onConversationMarkedAsUrgent() {
        // No-op
    }

    override fun onConversationMarkedAsNormal() {
        // No-op
    }

    override fun onConversationResolved(reason: CloseReason?) {
        // No-op
    }

    override fun onConversationFragmentClosed() {
        // No-op
    }

    override fun onStructuredContentLinkClicked(uri: String?) {
        // No-op
    }

    override fun onUserDeniedPermission(permissionType: PermissionType?, doNotShowAgainMarked: Boolean) {
        // No-op
    }

    override fun onUserActionOnPreventedPermission(permissionType: PermissionType?) {
        // No-op
    }

    /**
     * Wraps type and details in EvdeDexEvent and serializes it; the resulting string is what the
     * event channel carries.
     */
    private fun createEvent(type: EvdeDexEventType, details: String): String {
        val event = EvdeDexEvent(type, details)

        // A new Moshi instance is built for every event. EvdeDexEventTypeAdapter is registered
        // so the event type field has an adapter.
        val moshi = Moshi.Builder()
            .add(EvdeDexEventTypeAdapter)
            .build()

        return moshi
            .adapter(EvdeDexEvent::class.java)
            .toJson(event)
    }
}
