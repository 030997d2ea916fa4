package com.evdedex.infra.network.http

import com.evdedex.infra.log.LPLog
import com.evdedex.infra.network.http.request.HttpRequest
import okhttp3.Call
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Sends the SDK's HTTP requests off the main thread and hands the response body (2xx) or an error
 * (with the status and body in its message) to the request's callback.
 */
object HttpHandler {
    private const val TAG = "HttpHandler"

    /**
     * Setting: where a configured host really lives, as "host[:port]" -> "host:port" (the SDK's
     * service addresses point at this machine's local server through it).
     */
    @JvmStatic
    val hostMap: MutableMap<String, String> = ConcurrentHashMap()

    /** The client every request and socket goes through (tests trust their local server's certificate on it). */
    @JvmStatic
    var client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(Interceptor { chain -> chain.proceed(mapHost(chain.request())) })
        .build()

    private val delays = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "lp-http-delay").apply { isDaemon = true } }

    @JvmStatic
    fun mapHost(request: Request): Request {
        val url = request.url
        val to = hostMap["${url.host}:${url.port}"] ?: hostMap[url.host] ?: return request
        val host = to.substringBeforeLast(':')
        val port = to.substringAfterLast(':', "").toIntOrNull() ?: url.port
        return request.newBuilder().url(url.newBuilder().host(host).port(port).build()).build()
    }

    @JvmStatic
    fun execute(request: HttpRequest) {
        val builder = Request.Builder().url(request.getUrl())
        request.headers.forEach { (k, v) -> builder.header(k, v) }
        val body = request.body
        builder.method(request.method, body?.content?.toRequestBody(body.contentType.toMediaType())
            ?: if (request.method == "POST") ByteArray(0).toRequestBody() else null)
        var http = client
        val pins = request.certificatePinningKeys
        if (!pins.isNullOrEmpty()) {
            val host = mapHost(builder.build()).url.host
            http = client.newBuilder().certificatePinner(CertificatePinner.Builder().add(host, *pins.toTypedArray()).build()).build()
        }
        http.newCall(builder.build()).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                LPLog.w(TAG, "${request.method} failed: ${e.message}")
                request.callback?.onError(e)
            }

            override fun onResponse(call: Call, response: Response) {
                val text = response.use { it.body?.string() ?: "" }
                if (response.isSuccessful) request.callback?.onSuccess(text)
                else request.callback?.onError(Exception("status: ${response.code}, body:$text"))
            }
        })
    }

    @JvmStatic
    fun executeDelayed(request: HttpRequest, delayMillis: Int) {
        delays.schedule({ execute(request) }, delayMillis.toLong(), TimeUnit.MILLISECONDS)
    }
}
