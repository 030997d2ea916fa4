/*
 * Sends a POST to the get-engagement URL taken from app resources, using the base identity body
 * extended with client properties for the OS, app version and device family. A response updates
 * the cached session, visitor and connector ids and posts success to the main thread. It then
 * starts an AcCdnRequest for the first engagement's language. Errors, including a missing first
 * engagement detail, reach the EngagementCallback on the main thread through callErrorCallback.
 */
package com.evdedex.monitoring.requests

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.evdedex.infra.errors.ErrorCode
import com.evdedex.infra.log.LPLog
import com.evdedex.infra.network.http.request.HttpPostRequest
import com.evdedex.infra.network.http.request.HttpRequest
import com.evdedex.lp_monitoring_sdk.R
import com.evdedex.monitoring.MonitoringFactory
import com.evdedex.monitoring.model.EngagementWithSession
import com.evdedex.monitoring.model.LPMonitoringIdentity
import com.evdedex.monitoring.model.ModelKeyNames
import com.evdedex.monitoring.sdk.MonitoringParams
import com.evdedex.monitoring.sdk.callbacks.EngagementCallback
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import com.evdedex.monitoring.sdk.responses.LPEngagementResponse
import org.json.JSONException
import org.json.JSONObject

/**
 * This class represents a GetEngagement Request.
 *
 * This is how a request body looks like:
 * {
 *   "identities": [{
 *     "iss": "idp_domain",
 *     "acr": "loa1",
 *     "sub": "<Authenticated (or Anonymous Id if anonymous)>"
 *   }],
 *   "entryPoints": [],
 *   "engagementAttributes": [],
 *   "clientProperties": {}
 * }
 */
internal class GetEngagementRequest(context: Context,
                                    identities: List<LPMonitoringIdentity>?,
                                    monitoringParams: MonitoringParams?,
                                    val callback: EngagementCallback)
    : BaseMonitoringRequest(context, identities, monitoringParams) {

    override fun getRequest(): HttpRequest {
        return HttpPostRequest(buildRequestUrl())
    }

    override fun getRequestUrl(): String {
        return context.resources.getString(R.string.get_engagement_url)
    }

    override fun handleResponse(response: String) {

        // Session and visitor ids are cached before the engagement detail checks, so they are
        // stored even when the request then reports PARAMETER_MISSING.
        val engagementWithSession = EngagementWithSession.invoke(response)

        // Save sessionId and visitorId
        paramsCache?.sessionId = engagementWithSession.sessionId
        paramsCache?.visitorId = engagementWithSession.visitorId

        try {
            // The connector id comes from the first engagement detail. A null or empty list reports
            // PARAMETER_MISSING and skips both the success callback and the language lookup.
            val engagementDetails = engagementWithSession.engagementDetailsList!![0]
            paramsCache?.connectorId = engagementDetails.connectorId
        } catch (e: NullPointerException) {
            callErrorCallback(MonitoringErrorType.PARAMETER_MISSING, IllegalArgumentException("No connectorId because EngagementDetails is null"))
            return
        } catch (e: IndexOutOfBoundsException) {
            callErrorCallback(MonitoringErrorType.PARAMETER_MISSING, IllegalArgumentException("No connectorId because EngagementDetails is empty"))
            return
        }

        // Success is posted before the language request is issued, and its outcome is not reported
        // through this callback.
        MonitoringFactory.getMonitoring().postOnMainThread(Runnable { callback.onSuccess(LPEngagementResponse(engagementWithSession)) })

        // Parses the raw response a second time, independently of EngagementWithSession.
        getEngagementLanguage(response)
    }

    /**
     * Posted to the main thread like the success path, so every callback method runs there.
     */
    override fun callErrorCallback(error: MonitoringErrorType, e: Exception?) {
        MonitoringFactory.getMonitoring().postOnMainThread(Runnable { callback.onError(error, e) })
    }

    @Throws(JSONException::class)
    override fun buildRequestBody(identities: List<LPMonitoringIdentity>?,
                                  params: MonitoringParams?): JSONObject {
        // Adds clientProperties on top of the identities, entryPoints and engagementAttributes
        // written by the base body.
        val obj = super.buildRequestBody(identities, params)

        // Add clientProperties
        val clientProperties = buildClientProperties()

        obj.put(KEY_CLIENT_PROPERTIES, clientProperties)

        return obj
    }

    @Throws(JSONException::class)
    private fun buildClientProperties(): JSONObject {
        val clientProperties = JSONObject()
        clientProperties.put(KEY_OS, OS_ANDROID)
        clientProperties.put(KEY_OS_VERSION, Build.VERSION.RELEASE)

        // If the package manager cannot find this package, the version is sent as "Unavailable"
        // instead of failing the body.
        val appVersion = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            "Unavailable"
        }
        clientProperties.put(KEY_APP_VERSION, appVersion)
        clientProperties.put(KEY_DEVICE_FAMILY, DEVICE_FAMILY_MOBILE)

        return clientProperties
    }

    /**
     * Reads the campaign, engagement and revision ids from the first entry of the engagement
     * details array. Any missing field or parse error is logged and the language request is
     * skipped.
     */
    private fun getEngagementLanguage(engagementResponse: String) {
        var campaignId: String
        var engagementId: String
        var engagementRevision: String

        try {
            val jsonResp = JSONObject(engagementResponse)

            val engagementDetails = jsonResp.getJSONArray(ModelKeyNames.ENGAGEMENT_DETAILS)
            val engagementJson = JSONObject(engagementDetails.get(0).toString())

            campaignId = engagementJson.getString(ModelKeyNames.CAMPAIGN_ID)
            engagementId = engagementJson.getString(ModelKeyNames.ENGAGEMENT_ID)
            engagementRevision = engagementJson.getString(ModelKeyNames.ENGAGEMENT_REVISION)
        } catch (e: Exception) {
            LPLog.e(TAG, ErrorCode.ERR_00000053, "Failed to parse engagement details.", e)
            return
        }

        // The result goes only to LocaleUtils, and this request never waits for it.
        AcCdnRequest(campaignId, engagementId, engagementRevision).execute()
    }

    companion object {

        private val TAG = GetEngagementRequest::class.java.simpleName

        // Device(client) properties
        private const val KEY_CLIENT_PROPERTIES = "clientProperties"

        private const val KEY_OS = "os"
        private const val KEY_OS_VERSION = "osVersion"
        private const val KEY_APP_VERSION = "appVersion"
        private const val KEY_DEVICE_FAMILY = "deviceFamily"

        private const val DEVICE_FAMILY_MOBILE = "MOBILE"

        private const val OS_ANDROID = "ANDROID"
    }
}
