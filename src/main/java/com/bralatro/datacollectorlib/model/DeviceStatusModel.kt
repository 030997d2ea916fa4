/*
 * Holds battery and screen status and writes part of it out as JSON.
 */
package com.bralatro.datacollectorlib.model

import org.json.JSONException
import org.json.JSONObject

data class DeviceStatusModel(
    var state: String? = null,
    var stateInt: Int? = null,
    var level: Int? = null,
    var plugged: String? = null,
    var pluggedInt: Int? = null,
    var isScreenOn: Boolean? = null,
    var temperature: Int? = null,
    var health: String? = null
) {
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        // Only level, state and plugged are written. A null value makes JSONObject.put drop that
        // key, so an unset field leaves no entry.
        return JSONObject().apply {
            put("level", level)
            put("state", state)
            put("plugged", plugged)
        }
    }
}
