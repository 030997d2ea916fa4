/*
 * Posts the consumer's events to the send-SDE address from resources, using a URL built by the
 * base class. It then stores the session and visitor ids the server returns and hands them to the
 * SdeCallback on the main thread.
 */
package com.evdedex.monitoring.requests

import android.content.Context
import com.evdedex.infra.network.http.request.HttpPostRequest
import com.evdedex.infra.network.http.request.HttpRequest
import com.evdedex.lp_monitoring_sdk.R
import com.evdedex.monitoring.MonitoringFactory
import com.evdedex.monitoring.model.LPMonitoringIdentity
import com.evdedex.monitoring.sdk.MonitoringParams
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import com.evdedex.monitoring.sdk.callbacks.SdeCallback
import com.evdedex.monitoring.sdk.responses.LPSdeResponse
import org.json.JSONObject

/** Reports events (the params' engagement attributes) to the monitoring server, in the consumer's session. */
internal class SendSdeRequest(context: Context, identities: List<LPMonitoringIdentity>?, monitoringParams: MonitoringParams?,
                              val callback: SdeCallback) : BaseMonitoringRequest(context, identities, monitoringParams) {

    override fun getRequest(): HttpRequest = HttpPostRequest(buildRequestUrl())

    override fun getRequestUrl(): String = context.resources.getString(R.string.send_sde_url)

    override fun handleResponse(response: String) {
        // An answer that is not JSON becomes REQUEST_ERROR and leaves the stored ids as they were.
        val json = try {
            JSONObject(response)
        } catch (e: Exception) {
            return callErrorCallback(MonitoringErrorType.REQUEST_ERROR, e)
        }
        // A key missing from the answer stores null, which clears the previous value.
        paramsCache?.sessionId = json.optString("sessionId", null)
        paramsCache?.visitorId = json.optString("visitorId", null)
        // Read back from the cache, so with no cache both ids in the result are null.
        val result = LPSdeResponse(paramsCache?.sessionId, paramsCache?.visitorId)
        MonitoringFactory.getMonitoring().postOnMainThread(Runnable { callback.onSuccess(result) })
    }

    override fun callErrorCallback(error: MonitoringErrorType, e: Exception?) {
        // Errors are posted to the main thread, like the success result.
        MonitoringFactory.getMonitoring().postOnMainThread(Runnable { callback.onError(error, e) })
    }
}
