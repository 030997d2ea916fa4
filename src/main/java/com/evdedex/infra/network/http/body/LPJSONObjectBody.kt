package com.evdedex.infra.network.http.body

import org.json.JSONObject

class LPJSONObjectBody(private val body: JSONObject) : HttpRequestBody {
    override val content: String get() = body.toString()
    override val contentType = "application/json"
}
