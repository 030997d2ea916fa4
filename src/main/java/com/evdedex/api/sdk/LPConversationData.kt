package com.evdedex.api.sdk

import com.evdedex.api.response.types.CloseReason

/** A conversation that started or was resolved. */
class LPConversationData(val conversationId: String?, val closeReason: CloseReason? = null)
