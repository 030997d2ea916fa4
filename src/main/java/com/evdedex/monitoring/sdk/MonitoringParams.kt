package com.evdedex.monitoring.sdk

import org.json.JSONArray

/** The page, entry points and engagement attributes (events) a monitoring request carries. */
class MonitoringParams @JvmOverloads constructor(val pageId: String? = null, val entryPoints: JSONArray? = null,
                                                 val engagementAttributes: JSONArray? = null)
