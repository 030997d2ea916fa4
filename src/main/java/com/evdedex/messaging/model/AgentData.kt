package com.evdedex.messaging.model

/** The agent the consumer talks to. */
class AgentData(val firstName: String?, val lastName: String?, val agentId: String?)
