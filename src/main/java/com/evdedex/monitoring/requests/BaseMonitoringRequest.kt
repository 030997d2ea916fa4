/*
 * Supplies the shared send-and-retry flow for monitoring requests, while subclasses provide the
 * HTTP request, URL template, response handling and error reporting. execute builds a JSON body of
 * identities plus optional entry points and engagement attributes, attaches it, and passes
 * non-null success bodies to handleResponse. On failure handleError re-sends the same request
 * object with growing delays until the retry counter passes NUM_OF_RETRIES, and only then calls
 * callErrorCallback. The params cache holds state shared between requests: it supplies domains and
 * ids for the URL and receives a visitor id parsed from some error messages.
 */
package com.evdedex.monitoring.requests

import android.content.Context
import android.text.TextUtils
import com.evdedex.infra.ICallback
import com.evdedex.infra.Infra
import com.evdedex.infra.errors.ErrorCode
import com.evdedex.infra.log.LPLog
import com.evdedex.infra.network.http.HttpHandler
import com.evdedex.infra.network.http.body.LPJSONObjectBody
import com.evdedex.infra.network.http.request.HttpRequest
import com.evdedex.monitoring.Command
import com.evdedex.monitoring.MonitoringFactory
import com.evdedex.monitoring.cache.MonitoringParamsCache
import com.evdedex.monitoring.model.LPMonitoringIdentity
import com.evdedex.monitoring.sdk.MonitoringParams
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * This class represents a basic Request to the Sharkie endpoint
 *
 * This is how a request body looks like:
 * {
 *   "identities": [{
 *     "iss": "IdP URL",
 *     "acr": "loa1",
 *     "sub": "<Authenticated (or Anonymous Id if anonymous)>"
 *   }]
 * }
 */
abstract class BaseMonitoringRequest(val context: Context,
                                     private val identities: List<LPMonitoringIdentity>?,
                                     private val monitoringParams: MonitoringParams?) : Command {

    protected abstract fun getRequest(): HttpRequest

    protected abstract fun getRequestUrl(): String

    protected abstract fun handleResponse(response: String)

    protected abstract fun callErrorCallback(error: MonitoringErrorType, e: Exception?)

    protected val paramsCache: MonitoringParamsCache? = MonitoringFactory.getMonitoring().paramsCache

    /**
     * Starts at 1 and is bumped once per retry and never reset. With NUM_OF_RETRIES at 4, the
     * request is re-sent four times with delays of 2, 3, 4 and 5 seconds, and the fifth failure
     * reports REQUEST_ERROR.
     */
    private var retryCounter = 1

    override fun execute() {
        val req = getRequest()

        // The body is built and attached once. Retries re-execute the same request object, so they
        // send this same body.
        val body = buildRequestBody(identities, monitoringParams)

        req.setBody(LPJSONObjectBody(body))

        LPLog.d(TAG, "Sending body: ${LPLog.mask(body.toString(INDENT_SIZE))}")

        req.callback = object : ICallback<String, Exception> {
            override fun onSuccess(value: String?) {
                if (value != null) {
                    // The response is parsed here only for logging. handleResponse still receives
                    // the raw string even when it is not valid JSON.
                    try {
                        // Parse json
                        val responseJson = JSONObject(value)
                        LPLog.d(TAG, "Response: ${LPLog.mask(responseJson.toString(INDENT_SIZE))}")
                    } catch (e: JSONException) {
                        LPLog.w(TAG, "Error parsing response: ${LPLog.mask(value)}", e)
                    }

                    handleResponse(value)
                } else {
                    // A null body ends the call with only a warning: neither handleResponse nor
                    // the error callback runs.
                    LPLog.w(TAG, "Error parsing response: value is null.")
                }
            }

            override fun onError(exception: Exception?) {
                val msg = exception?.message

                // A message containing internalCode":20 is treated as an account that is not
                // loaded yet. The visitor id is taken from the message and the URL is rebuilt, so
                // the re-sent request carries the new vid.
                if (msg != null && msg.contains("internalCode\":20")) { // In case account not loaded due to some exception)
                    // Update visitorId
                    extractAndSetVid(msg)
                    // Update request url with the correct vid
                    req.setUrl(buildRequestUrl())
                    LPLog.d(TAG, "Account is not loaded yet. Retry...")
                } else exception?.let { LPLog.w(TAG, "Request error.", exception) }
                // Runs for every error, including the account-not-loaded case, so that case also
                // uses up one retry.
                handleError(exception, req)
            }
        }

        HttpHandler.execute(req)
    }

    /**
     * Expects the message to contain "body:" followed by a JSON object whose message field holds
     * "vid: <id>". For example, a message field of "account missing, vid: abc" sets visitorId to
     * abc. If "vid: " is absent, the whole message field is stored. A non-JSON body or a missing
     * message field throws JSONException out of this method.
     */
    protected fun extractAndSetVid(msg: String?) {
        msg?.let {
            val parsed = msg.substringAfter("body:")
            val errorObj = JSONObject(parsed)
            val internalMsg = errorObj.getString("message")
            val expResult = internalMsg.substringAfter("vid: ")
            paramsCache?.visitorId = expResult
        }
    }

    /**
     * Re-sends the given request object unchanged, so any URL set on it in onError carries into
     * the retry.
     */
    open protected fun handleError(exception: java.lang.Exception?, httpRequest: HttpRequest) {
        if (retryCounter > NUM_OF_RETRIES) {
            LPLog.d(TAG, "Done with retries (retry number $retryCounter).")
            exception?.let { LPLog.e(TAG, ErrorCode.ERR_00000052, "Error: ", it) }
            callErrorCallback(MonitoringErrorType.REQUEST_ERROR, exception)
        } else {
            LPLog.d(TAG, "Retry No. ${retryCounter++}")
            HttpHandler.executeDelayed(httpRequest, retryCounter * 1000)
        }
    }

    /**
     * Fills the subclass template with shark domain, brand id and install id, then appends vid and
     * sid when either one is known. A missing one formats as "null". For example, visitorId v1
     * with no sessionId appends "&vid=v1&sid=null".
     */
    protected open fun buildRequestUrl(): String {
        var url = String.format(getRequestUrl(), paramsCache?.sharkDomain,
                paramsCache?.brandId, paramsCache?.appInstallId)

        // If visitorId or sessionId exist, add them as params
        paramsCache?.let {
            if (null != paramsCache.sessionId || null != paramsCache.visitorId) {
                LPLog.d(TAG, "SessionId and VisitorId exist. Add them as request params " +
                        "(SessionId=${paramsCache.sessionId}, VisitorId=${paramsCache.visitorId})")
                url += String.format(BASE_SESSION_VISITOR_STRING, paramsCache.visitorId, paramsCache.sessionId)
            }
        }
        return url
    }

    @Throws(JSONException::class)
    protected open fun buildRequestBody(identities: List<LPMonitoringIdentity>?,
                                        params: MonitoringParams?): JSONObject {

        // We send a list of identities in our request, authenticated or anonymous
        val obj = JSONObject()
        val identitiesArray = JSONArray()

        identities?.let {
            identities.forEach { identity ->
                val identityObj = JSONObject()

                // A non-empty consumerId gives an authenticated entry with acr loa1 and the
                // consumer id as sub. Otherwise the entry is anonymous, with acr 0 and the
                // anonymous IdP URL as issuer, and sub is added only when an active consumer has a
                // non-blank original id.
                if (!TextUtils.isEmpty(identity.consumerId)) {
                    // Authenticated identity

                    // Issuer
                    if (!TextUtils.isEmpty(identity.issuer)) identityObj.put(ISSUER, identity.issuer)

                    identityObj.put(ACR, DEFAULT_AUTH_ACR)
                    identityObj.put(SUB, identity.consumerId)
                } else {
                    // Anonymous identity
                    identityObj.put(ACR, DEFAULT_UNAUTH_ACR)

                    // Get Brand ID
                    val brandId = paramsCache?.brandId

                    identityObj.put(ISSUER, getIDPAnonymousUrl())
                    // Get consumerId from ConsumerManager for Anonymous identity
                    val anonymousId = getOriginalConsumerId(brandId)

                    if (anonymousId != null && anonymousId.isNotBlank()) {
                        identityObj.put(SUB, anonymousId)
                    }
                }

                identitiesArray.put(identityObj)
            }
        }
        // identities is always written, as an empty array when the list is null or empty.
        obj.put(KEY_IDENTITIES, identitiesArray)


        // Monitoring params
        val entryPoints = params?.entryPoints
        if (entryPoints != null) {
            obj.put(KEY_ENTRY_POINTS, entryPoints)
        }

        // Engagement attributes
        val engagementAttrs = params?.engagementAttributes
        if (engagementAttrs != null) {
            obj.put(KEY_ENGAGEMENT_ATTRIBUTES, engagementAttrs)
        }


        return obj
    }

    /**
     * Returns null when the consumer manager has no active consumer.
     */
    private fun getOriginalConsumerId(brandId: String?): String? {
        return if (Infra.instance.consumerManager.hasActiveConsumer())
            Infra.instance.consumerManager.activeConsumer?.originalConsumerId
        else null
    }

    private fun getIDPAnonymousUrl(): String {
        val idpDomain = paramsCache?.idpDomain
        return "https://$idpDomain"
    }

    companion object {
        private val TAG = BaseMonitoringRequest::class.java.simpleName

        private const val KEY_CONSUMER_ID = "consumerId"

        private const val BASE_SESSION_VISITOR_STRING = "&vid=%s&sid=%s"

        private const val INDENT_SIZE = 4

        const val DEFAULT_AUTH_ACR = "loa1"
        const val DEFAULT_UNAUTH_ACR = "0"

        // JSON object keys
        private const val KEY_IDENTITIES = "identities"
        private const val KEY_ENTRY_POINTS = "entryPoints"
        private const val KEY_ENGAGEMENT_ATTRIBUTES = "engagementAttributes"

        // JWT token Attributes
        const val ISSUER = "iss"
        const val ACR = "acr"
        const val SUB = "sub"

        protected const val NUM_OF_RETRIES = 4
    }
}
