package com.evdedex.infra.network.http.request

class HttpPostRequest(url: String) : HttpRequest(url, "POST")
