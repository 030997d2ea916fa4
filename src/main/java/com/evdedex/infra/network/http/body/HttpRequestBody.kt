package com.evdedex.infra.network.http.body

/** A request body: its content and its media type. */
interface HttpRequestBody {
    val content: String
    val contentType: String
}
