package com.evdedex.messaging.sdk.api.model

/** A push the SDK recognised as its own: the brand, the text and the conversation it belongs to. */
class PushMessage(val brandId: String, val message: String, val conversationId: String?) {
    override fun toString() = "PushMessage(brandId=$brandId, conversationId=$conversationId)"
}
