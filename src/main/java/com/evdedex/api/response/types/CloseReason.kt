/*
 * Lists who ended a conversation: the agent, the consumer or the system.
 */
package com.evdedex.api.response.types

enum class CloseReason { AGENT, CONSUMER, SYSTEM }
