package com.evdedex.monitoring.model

/** Who a monitoring request is about: an authenticated consumer (id and issuer) or, with no id, an anonymous one. */
class LPMonitoringIdentity @JvmOverloads constructor(val consumerId: String? = null, val issuer: String? = null)
