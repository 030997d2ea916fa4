/*
 * Lets Moshi turn an integer JSON value into LPConversationsHistoryStateToDisplay, for reading
 * only.
 */
package com.bt.live_person_framework.models

import com.evdedex.infra.LPConversationsHistoryStateToDisplay
import com.squareup.moshi.FromJson

object ConversationsHistoryStateToDisplayAdapter {
    @FromJson
    fun fromJson(type: Int): LPConversationsHistoryStateToDisplay {
        // Any other number, such as 2 or -1, maps to OPEN.
        return when (type) {
            0 -> LPConversationsHistoryStateToDisplay.ALL
            1 -> LPConversationsHistoryStateToDisplay.CLOSE
            else -> LPConversationsHistoryStateToDisplay.OPEN
        }
    }
}
