/*
 * Turns an engagement JSON string into its session, visitor and page ids plus an optional list of
 * EngagementDetails, one per array element.
 */
package com.evdedex.monitoring.model

import org.json.JSONObject

class EngagementWithSession(
    val sessionId: String,
    val visitorId: String,
    val pageId: String,
    var engagementDetailsList: List<EngagementDetails>?
) {
    companion object {
        /**
         * Malformed text makes the JSONObject constructor throw. A missing session, visitor or
         * page id makes getString throw, so those three fields are required.
         */
        operator fun invoke(engagementJson: String): EngagementWithSession {
            val json = JSONObject(engagementJson)
            val sessionId = json.getString(SESSION_ID)
            val visitorId = json.getString(VISITOR_ID)
            val pageId = json.getString(PAGE_ID)
            var engagementDetailsList: MutableList<EngagementDetails>? = null
            val engagementDetailsArray = json.optJSONArray(ENGAGEMENT_DETAILS)
            // When the array is absent, the list stays null rather than empty. Callers can
            // therefore tell a missing array from an empty one.
            if (engagementDetailsArray != null) {
                val engagementDetailsNum = engagementDetailsArray.length()
                engagementDetailsList = ArrayList(engagementDetailsNum)
                for (index in 0 until engagementDetailsNum) {
                    // This throws if an array element is not a JSON object, which aborts the whole
                    // parse.
                    val engagementDetails = engagementDetailsArray.getJSONObject(index)
                    engagementDetailsList.add(EngagementDetails(engagementDetails))
                }
            }
            return EngagementWithSession(sessionId, visitorId, pageId, engagementDetailsList)
        }
    }
}
