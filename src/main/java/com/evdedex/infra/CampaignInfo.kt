package com.evdedex.infra

/** The engagement a conversation is opened for (from the monitoring engagement answer). */
class CampaignInfo(
    val campaignId: Long,
    val engagementId: Long,
    val contextId: String?,
    val sessionId: String?,
    val visitorId: String?
)
