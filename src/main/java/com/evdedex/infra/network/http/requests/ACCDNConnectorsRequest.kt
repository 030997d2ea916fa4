/*
 * Fetches a brand's connector configuration with an HTTP GET and hands the response text to the
 * caller's callback. execute builds the URL from the domain and brand ID, attaches the pinning
 * keys and passes the request to HttpHandler. The inner callback checks each body with
 * responseContainsError before forwarding it, so null bodies and bodies that are not non-empty
 * arrays become errors.
 */
package com.evdedex.infra.network.http.requests

import com.evdedex.infra.Command
import com.evdedex.infra.ICallback
import com.evdedex.infra.log.LPLog
import com.evdedex.infra.network.http.HttpHandler
import com.evdedex.infra.network.http.request.HttpGetRequest
import com.evdedex.infra.network.http.request.HttpRequest
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class ACCDNConnectorsRequest(private val requestDomain: String?, val brandId: String?, val certificates: MutableList<String>?,
                                      val callback : ICallback<String, Exception>) : Command {

    companion object {
        //tag for debugging
        private const val TAG = "ACCDNConnectorsRequest"
        private const val ACCDN_URL = "https://%s/api/account/%s/configuration/le-connectors/all-connectors"
    }

    override fun execute() {
        // When the domain is null or empty, nothing is sent and the callback is never invoked.
        if (!requestDomain.isNullOrEmpty()) {
            LPLog.i(TAG, "Sending ACCDN connectors request...")
            // A null brandId is formatted as the text "null".
            val url = String.format(ACCDN_URL, this.requestDomain, this.brandId)

            val request: HttpRequest = HttpGetRequest(url)
            request.certificatePinningKeys = certificates
            request.callback = object : ICallback<String, java.lang.Exception> {
                override fun onSuccess(value: String?) {
                    LPLog.i(TAG, "Successfully got connector information: $value")
                    // A null body, or one that fails the check, is passed to onError with the body
                    // as the exception message.
                    if ((value != null) && !responseContainsError(value)) {
                        callback.onSuccess(value)
                    } else {
                        this@ACCDNConnectorsRequest.callback.onError(Exception(value))
                    }
                }

                override fun onError(exception: java.lang.Exception?) {
                    LPLog.w(TAG, "Failed to get connector information: $exception")
                    this@ACCDNConnectorsRequest.callback.onError(exception)
                }
            }
            HttpHandler.execute(request)
        }
    }

    /**
     * Returns false only for a JSON array with at least one element. An empty array, an object or
     * unparsable text returns true.
     */
    private fun responseContainsError(value: String): Boolean {
        try {
            val jsonArray = JSONArray(value)
            if (jsonArray.length() > 0) {
                return false
            }
        } catch (e: JSONException) {
            // When the body is an object, its "error" value is logged. A parse failure here is
            // ignored, so the method still returns true.
            try {
                val jsonObject = JSONObject(value)
                if (jsonObject.has("error")) {
                    LPLog.w(TAG, "Got error response: ${jsonObject.get("error")}")
                }
            } catch (e: Exception) {
                // ignore
            }
        }
        // Anything other than a non-empty JSON array is considered an error
        return true
    }
}
