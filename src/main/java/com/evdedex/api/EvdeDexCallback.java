/*
 * Defines the events the SDK reports to the host app: errors, token and identity expiry, the
 * conversation lifecycle, connection and agent changes, survey steps and permission outcomes.
 * Several events come in overloads that carry more or less detail; e.g. onConversationResolved
 * takes conversation data, a CloseReason or nothing. The interface declares no default methods, so
 * an implementer must provide every one.
 */
package com.evdedex.api;

import com.evdedex.api.response.types.CloseReason;
import com.evdedex.api.sdk.LPConversationData;
import com.evdedex.api.sdk.PermissionType;
import com.evdedex.messaging.LpError;
import com.evdedex.messaging.TaskType;
import com.evdedex.messaging.model.AgentData;

/** What the SDK tells the host app: connection, conversation, agent, survey and permission events. */
public interface EvdeDexCallback {
    /**
     * There are two error overloads: this one names the failed task kind, and the next one names
     * an LpError code.
     */
    void onError(TaskType type, String message);

    void onError(LpError lpError, String message);

    void onTokenExpired();

    void onUnauthenticatedUserExpired();

    void onConversationStarted(LPConversationData convData);

    void onConversationStarted();

    void onConversationResolved(LPConversationData convData);

    void onConversationResolved(CloseReason reason);

    void onConversationResolved();

    void onConversationFragmentClosed();

    void onConnectionChanged(boolean isConnected);

    void onAgentTyping(boolean isTyping);

    void onAgentDetailsChanged(AgentData agentData);

    void onCsatLaunched();

    void onCsatDismissed();

    void onCsatSubmitted(String conversationId);

    /**
     * This overload also carries the star rating.
     */
    void onCsatSubmitted(String conversationId, int starRating);

    void onCsatSkipped();

    void onConversationMarkedAsUrgent();

    void onConversationMarkedAsNormal();

    void onOfflineHoursChanges(boolean isOfflineHoursOn);

    void onAgentAvatarTapped(AgentData agentData);

    void onStructuredContentLinkClicked(String uri);

    void onUserDeniedPermission(PermissionType permissionType, boolean doNotShowAgainMarked);

    void onUserActionOnPreventedPermission(PermissionType permissionType);
}
