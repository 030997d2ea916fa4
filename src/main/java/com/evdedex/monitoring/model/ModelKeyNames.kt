/*
 * Names the JSON keys read from monitoring answers, as top-level constants.
 */
package com.evdedex.monitoring.model

/** JSON keys of the monitoring answers. */
const val SESSION_ID = "sessionId"
const val VISITOR_ID = "visitorId"
const val PAGE_ID = "pageId"
const val ENGAGEMENT_DETAILS = "engagementDetails"
const val CAMPAIGN_ID = "campaignId"
const val ENGAGEMENT_ID = "engagementId"
const val ENGAGEMENT_REVISION = "engagementRevision"
const val CONTEXT_ID = "contextId"
const val CONVERSATION_ID = "conversationId"
const val STATUS = "status"
const val CONNECTOR_ID = "connectorId"

/**
 * Repeats four of the top-level keys with equal values and adds the language key; both forms give
 * the same strings.
 */
object ModelKeyNames {
    const val ENGAGEMENT_DETAILS = "engagementDetails"
    const val CAMPAIGN_ID = "campaignId"
    const val ENGAGEMENT_ID = "engagementId"
    const val ENGAGEMENT_REVISION = "engagementRevision"
    const val LANGUAGE = "language"
}
