package com.evdedex.infra.network.http.request

class HttpGetRequest(url: String) : HttpRequest(url, "GET")
