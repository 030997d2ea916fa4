/*
 * Fetches an engagement's language from a CDN configuration endpoint and stores it as the
 * engagement language code. execute builds the URL from the params cache and the campaign,
 * engagement and revision ids passed to the constructor. It then sends a GET through HttpHandler
 * and hands a successful body to parseAcCdnResponse. Failures at either step are only logged. The
 * params cache is read from the monitoring factory when the object is built, and setParamsCache
 * can replace it before execute.
 */
package com.evdedex.monitoring.requests

import com.evdedex.infra.ICallback
import com.evdedex.infra.errors.ErrorCode
import com.evdedex.infra.log.LPLog
import com.evdedex.infra.network.http.HttpHandler
import com.evdedex.infra.network.http.request.HttpGetRequest
import com.evdedex.infra.utils.LocaleUtils
import com.evdedex.monitoring.Command
import com.evdedex.monitoring.MonitoringFactory
import com.evdedex.monitoring.cache.MonitoringParamsCache
import com.evdedex.monitoring.model.ModelKeyNames
import org.json.JSONObject

internal class AcCdnRequest(val campaignId: String?,
                            val engagementId: String?,
                            val engagementRevision: String?) : Command {

    /**
     * Captured at construction. getRequestUrl reads acCdnDomain and brandId from it, so a null
     * cache puts the text "null" into those URL segments.
     */
    private var mParamsCache: MonitoringParamsCache? = MonitoringFactory.getMonitoring().paramsCache

    override fun execute() {
        val url = getRequestUrl()
        LPLog.d(TAG, "acCdn request url: $url")
        val request = HttpGetRequest(url)
        request.callback = object : ICallback<String, Exception> {
            override fun onSuccess(value: String) {
                LPLog.d(TAG, "AcCdn response: $value")
                parseAcCdnResponse(value)
            }

            override fun onError(exception: Exception) {
                LPLog.e(TAG, ErrorCode.ERR_00000050, "Failed to get engagement language.", exception)
            }
        }
        HttpHandler.execute(request)
    }

    /**
     * Reads only the language field of the JSON body. If the body is not JSON or lacks that field,
     * the exception is caught and logged and setEngagementLanguageCode is never called.
     */
    fun parseAcCdnResponse(acCdnResponse: String) {
        try {
            val langCode = JSONObject(acCdnResponse).getString(ModelKeyNames.LANGUAGE)
            LocaleUtils.getInstance().setEngagementLanguageCode(langCode)
        } catch (e: Exception) {
            LPLog.e(TAG, ErrorCode.ERR_00000051, "Failed to parse engagement language.", e)
        }
    }

    fun getRequestUrl(): String =
            String.format(ACCDN_URL, mParamsCache?.acCdnDomain, mParamsCache?.brandId, campaignId, engagementId, engagementRevision)

    companion object {
        // Positional placeholders are 1 domain, 2 brand id, 3 campaign id, 4 engagement id and 5
        // revision, matching the argument order in getRequestUrl. A null id formats as the text
        // "null".
        private const val ACCDN_URL = "https://%1\$s/api/account/%2\$s/configuration/le-campaigns/campaigns/%3\$s/engagements/%4\$s/revision/%5\$s/?v=3.0"
        private const val TAG = "ACCDNRequest"
    }

    /**
     * Replaces the cache captured at construction. It only affects the URL if called before
     * execute.
     */
    fun setParamsCache(paramsCache: MonitoringParamsCache) {
        mParamsCache = paramsCache
    }
}
