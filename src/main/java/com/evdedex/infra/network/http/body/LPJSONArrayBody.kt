package com.evdedex.infra.network.http.body

import org.json.JSONArray

class LPJSONArrayBody(private val body: JSONArray) : HttpRequestBody {
    override val content: String get() = body.toString()
    override val contentType = "application/json"
}
