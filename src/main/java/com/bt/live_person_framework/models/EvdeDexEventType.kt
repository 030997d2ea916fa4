package com.bt.live_person_framework.models

/**
 * EvdeDexEventTypeAdapter maps each constant to a camel-case JSON name.
 */
enum class EvdeDexEventType
{
    SDK_TOKEN_EXPIRED, SDK_ERROR, SDK_ON_CONNECTION_CHANGED, SDK_CONNECTION_CLOSED
}
