package com.evdedex.monitoring.sdk.responses

/** The monitoring session a reported event belongs to. */
open class LPSdeResponse(val sessionId: String?, val visitorId: String?)
