/*
 * Holds the identifiers and optional state of a single engagement, built from one JSON object or
 * passed directly. toString gives a one-line summary for logging.
 */
package com.evdedex.monitoring.model

import org.json.JSONObject

class EngagementDetails(
    val campaignId: String,
    val engagementId: String,
    val engagementRevision: String,
    val contextId: String,
    var conversationId: String? = null,
    var status: String? = null,
    var connectorId:String,
) {
    companion object {
        /**
         * The invoke operator lets EngagementDetails(json) read like a constructor. Each key is
         * read with optString, so a missing key does not throw; a non-null default string is used
         * instead. As a result, conversationId and status are never null on this path, even though
         * the fields allow null.
         */
        operator fun invoke(engagementDetailsJson: JSONObject): EngagementDetails {
            val campaignId = engagementDetailsJson.optString(CAMPAIGN_ID)
            val engagementId = engagementDetailsJson.optString(ENGAGEMENT_ID)
            val engagementRevision = engagementDetailsJson.optString(ENGAGEMENT_REVISION)
            val contextId = engagementDetailsJson.optString(CONTEXT_ID)
            val conversationId = engagementDetailsJson.optString(CONVERSATION_ID)
            val status = engagementDetailsJson.optString(STATUS)
            val connectorId = engagementDetailsJson.optString(CONNECTOR_ID)
            return EngagementDetails(
                campaignId = campaignId,
                engagementId = engagementId,
                engagementRevision = engagementRevision,
                contextId = contextId,
                conversationId = conversationId,
                status = status,
                connectorId = connectorId
            )
        }
    }

    /**
     * When conversationId or status was set to null through the primary constructor, it prints as
     * the text "null".
     */
    override fun toString(): String {
        return "{" +
                "campaignId=" + campaignId +
                ", engagementId=" + engagementId +
                ", engagementRevision=" + engagementRevision +
                ", contextId=" + contextId +
                ", conversationId=" + conversationId +
                ", status=" + status +
                ", connectorId=" + connectorId +
                '}'
    }
}
