/*
 * Command that fetches a brand's service-to-domain map over HTTPS, pinned to the given
 * certificates, and passes the parsed map or an error to its callback. execute builds the URL,
 * sets the pins, wraps the callback and sends the request through HttpHandler. The result arrives
 * on OkHttp's callback thread, not on the thread that called execute.
 */
package com.evdedex.infra.network.http.requests

import com.evdedex.infra.Command
import com.evdedex.infra.ICallback
import com.evdedex.infra.log.LPLog
import com.evdedex.infra.network.http.HttpHandler
import com.evdedex.infra.network.http.request.HttpGetRequest
import org.json.JSONObject

/**
 * Asks the domain service (CSDS) where each of a brand's services lives: the answer is a JSON
 * object of service name to domain.
 */
class CSDSRequest(private val csdsDomain: String?, private val brandId: String?, private val certificates: List<String>?,
                  private val callback: ICallback<HashMap<String, String>, Exception>) : Command {

    override fun execute() {
        val request = HttpGetRequest(String.format(CSDS_URL, csdsDomain, brandId))
        request.certificatePinningKeys = certificates
        request.callback = object : ICallback<String, Exception> {
            override fun onSuccess(value: String?) {
                val map = try {
                    // A null body is parsed as "", which JSONObject rejects, so that case ends in
                    // onError.
                    parse(value ?: "")
                } catch (e: Exception) {
                    // The return stops onSuccess from also being called after a parse failure.
                    callback.onError(e)
                    return
                }
                callback.onSuccess(map)
            }

            override fun onError(exception: Exception?) {
                LPLog.w(TAG, "CSDS request failed", exception)
                callback.onError(exception)
            }
        }
        HttpHandler.execute(request)
    }

    companion object {
        private const val TAG = "CSDSRequest"
        private const val CSDS_URL = "https://%s/domains/%s"

        @JvmStatic
        fun parse(response: String): HashMap<String, String> {
            val json = JSONObject(response)
            val map = HashMap<String, String>()
            // Each top-level key maps to its value as a string; e.g. {"msg":"host1"} gives msg ->
            // host1.
            for (service in json.keys()) map[service] = json.getString(service)
            return map
        }
    }
}
