package com.evdedex.infra.network.http.requests

import com.evdedex.infra.Command
import com.evdedex.infra.ICallback
import com.evdedex.infra.log.LPLog
import com.evdedex.infra.network.http.HttpHandler
import com.evdedex.infra.network.http.body.LPJSONArrayBody
import com.evdedex.infra.network.http.request.HttpPostRequest
import com.evdedex.infra.network.http.request.HttpRequest
import org.json.JSONArray
import org.json.JSONObject

/**
 * This request is for uploading reports to the Event manager.
 *
 * The event manager domain is required for the URL of the service.
 * The account id is required for building the URL of the service.
 * The token is required for authorize to the service.
 * The messages are the JSONObjects logged as events.
 */
class EventManagerRequest(val domain: String?, val accountId: String,
                          val token: String, val messages: List<JSONObject>?, val certificates: MutableList<String>?,
                          val callback: ICallback<String, Exception>?) : Command {

    companion object {
        private const val TAG = "EventManagerRequest"
        private const val EVENT_MANAGER_URL = "https://%s/api/account/%s/events"
    }

    override fun execute() {

        // A null or empty message list ends the call here, and the callback is not invoked.
        if (messages.isNullOrEmpty()) {
            LPLog.w(TAG, "Domain or Message is empty. Did not send log to event manager.")
            return
        }

        // All messages go out together as one JSON array in a single POST, in list order.
        val jsonArray = JSONArray()
        for (message : JSONObject in messages) {
            LPLog.d(TAG, "sending event: $message")
            jsonArray.put(message)
        }

        val url = String.format(EVENT_MANAGER_URL, domain, accountId)
        val request: HttpRequest = HttpPostRequest(url)
        // The token is sent as a Bearer credential in the Authorization header.
        request.addHeader("Authorization","Bearer $token")
        request.setBody(LPJSONArrayBody(jsonArray))
        request.certificatePinningKeys = certificates
        // The outer callback is optional. When it is null, the result is only logged.
        request.callback = object : ICallback<String, Exception> {
            override fun onSuccess(response: String?) {
                LPLog.i(TAG, "Successfully uploaded report to event manager.")
                callback?.onSuccess(response)
            }

            override fun onError(exception: Exception?) {
                LPLog.i(TAG, "Error uploading report to event manager.", exception)
                callback?.onError(exception)
            }
        }
        HttpHandler.execute(request)
    }
}
