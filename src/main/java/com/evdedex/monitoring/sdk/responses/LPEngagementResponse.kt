package com.evdedex.monitoring.sdk.responses

import com.evdedex.monitoring.model.EngagementDetails
import com.evdedex.monitoring.model.EngagementWithSession

/** The engagements offered to the consumer, with their monitoring session. */
class LPEngagementResponse(engagement: EngagementWithSession)
    : LPSdeResponse(engagement.sessionId, engagement.visitorId) {
    val pageId: String? = engagement.pageId
    val engagementDetailsList: List<EngagementDetails>? = engagement.engagementDetailsList
}
