/*
 * Relays each overridden EvdeDexCallback event to the host app's callback by posting it to the
 * main thread through Infra. The callback is read when the posted runnable runs, not when the
 * event arrives, so events are dropped while no callback is set. LpError errors and connection
 * changes also go out as local broadcasts, which are sent only once Infra is initialized.
 */
package com.evdedex.messaging

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evdedex.api.EvdeDexCallback
import com.evdedex.api.EvdeDexIntents
import com.evdedex.api.response.types.CloseReason
import com.evdedex.api.sdk.LPConversationData
import com.evdedex.api.sdk.PermissionType
import com.evdedex.infra.Infra
import com.evdedex.messaging.model.AgentData

/**
 * Hands the SDK's events to the host app's callback (on the main thread) and sends the local
 * broadcasts for errors and connection changes.
 */
class EventsProxy : EvdeDexCallback {
    /**
     * Volatile so that a callback set on one thread is seen by runnables running on the main
     * thread.
     */
    @Volatile
    var callback: EvdeDexCallback? = null

    private fun post(block: (EvdeDexCallback) -> Unit) {
        // callback is read inside the runnable, so clearing it drops events already posted but not
        // yet run.
        Infra.instance.postOnMainThread(Runnable { callback?.let(block) })
    }

    private fun broadcast(intent: Intent) {
        // Before initialization there is no application context, and the broadcast is dropped
        // rather than kept for later.
        if (Infra.instance.isInitialized) LocalBroadcastManager.getInstance(Infra.instance.applicationContext).sendBroadcast(intent)
    }

    /**
     * The TaskType overload only posts to the host; it sends no broadcast.
     */
    override fun onError(type: TaskType?, message: String?) = post { it.onError(type, message) }

    override fun onError(lpError: LpError?, message: String?) {
        // A null lpError puts a null error-type extra.
        broadcast(Intent(EvdeDexIntents.ACTION_ERROR_TYPE).putExtra(EvdeDexIntents.EXTRA_ERROR_TYPE, lpError?.name)
            .putExtra(EvdeDexIntents.EXTRA_ERROR_MESSAGE, message))
        post { it.onError(lpError, message) }
    }

    override fun onTokenExpired() = post { it.onTokenExpired() }
    override fun onUnauthenticatedUserExpired() = post { it.onUnauthenticatedUserExpired() }
    override fun onConversationStarted(convData: LPConversationData?) = post { it.onConversationStarted(convData) }
    override fun onConversationStarted() = post { it.onConversationStarted() }
    override fun onConversationResolved(convData: LPConversationData?) = post { it.onConversationResolved(convData) }
    override fun onConversationResolved(reason: CloseReason?) = post { it.onConversationResolved(reason) }
    override fun onConversationResolved() = post { it.onConversationResolved() }
    override fun onConversationFragmentClosed() = post { it.onConversationFragmentClosed() }

    override fun onConnectionChanged(isConnected: Boolean) {
        // Broadcast receivers and the host callback each get the same isConnected value.
        broadcast(Intent(EvdeDexIntents.ACTION_CONNECTION_CHANGED).putExtra(EvdeDexIntents.EXTRA_IS_CONNECTED, isConnected))
        post { it.onConnectionChanged(isConnected) }
    }

    override fun onAgentTyping(isTyping: Boolean) = post { it.onAgentTyping(isTyping) }
    override fun onAgentDetailsChanged(agentData: AgentData?) = post { it.onAgentDetailsChanged(agentData) }
    override fun onCsatLaunched() = post { it.onCsatLaunched() }
    override fun onCsatDismissed() = post { it.onCsatDismissed() }
    override fun onCsatSubmitted(conversationId: String?) = post { it.onCsatSubmitted(conversationId) }
    /**
     * The star rating goes to the matching two-argument overload, so it reaches the host.
     */
    override fun onCsatSubmitted(conversationId: String?, starRating: Int) = post { it.onCsatSubmitted(conversationId, starRating) }
    override fun onCsatSkipped() = post { it.onCsatSkipped() }
    override fun onConversationMarkedAsUrgent() = post { it.onConversationMarkedAsUrgent() }
    override fun onConversationMarkedAsNormal() = post { it.onConversationMarkedAsNormal() }
    override fun onOfflineHoursChanges(isOfflineHoursOn: Boolean) = post { it.onOfflineHoursChanges(isOfflineHoursOn) }
    override fun onAgentAvatarTapped(agentData: AgentData?) = post { it.onAgentAvatarTapped(agentData) }
    override fun onStructuredContentLinkClicked(uri: String?) = post { it.onStructuredContentLinkClicked(uri) }
    override fun onUserDeniedPermission(permissionType: PermissionType?, doNotShowAgainMarked: Boolean) =
        post { it.onUserDeniedPermission(permissionType, doNotShowAgainMarked) }
    override fun onUserActionOnPreventedPermission(permissionType: PermissionType?) = post { it.onUserActionOnPreventedPermission(permissionType) }
}
