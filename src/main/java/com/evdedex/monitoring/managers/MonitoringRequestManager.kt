/*
 * Runs a monitoring command only after the shared MonitoringParamsCache holds CSDS domain data
 * that is less than 24 hours old. If the data is fresh, the command executes at once. If it is
 * missing or stale, a CSDSRequest fetches it first, writes the result into the cache and then
 * executes the command. Any CSDS failure reaches the caller's callback as CSDS_ERROR, posted to
 * the main thread. On the success path the callback is not used here.
 */
package com.evdedex.monitoring.managers

import android.content.Context

import com.evdedex.infra.errors.ErrorCode
import com.evdedex.infra.log.LPLog
import com.evdedex.monitoring.Command
import com.evdedex.monitoring.MonitoringFactory
import com.evdedex.monitoring.cache.MonitoringParamsCache
import com.evdedex.monitoring.requests.CSDSRequest
import com.evdedex.monitoring.sdk.callbacks.IMonitoringCallback
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import com.evdedex.monitoring.sdk.responses.LPSdeResponse
import com.evdedex.monitoring.utils.DomainBuilder

import java.util.HashMap

internal class MonitoringRequestManager(val brandId: String?, val paramsCache: MonitoringParamsCache) {

    companion object {
        private const val TAG = "MonitoringRequestManager"
        /**
         * 86,400,000 ms, which fits in an Int.
         */
        const val TIME_24H_IN_MILLIS: Int = 24 * 60 * 60 * 1000
    }

    fun csdsDependantRequest(context: Context, request: Command, callback: IMonitoringCallback<out LPSdeResponse, Exception>) {
        val currentTimestamp = System.currentTimeMillis()
        // Cached data counts as fresh up to and including this moment. For example, a last update
        // at 1,000 gives an expireTime of 86,401,000.
        val expireTime = paramsCache.lastCsdsUpdateTimestamp + TIME_24H_IN_MILLIS

        LPLog.d(TAG, "Current time: $currentTimestamp, last CSDS update time: ${paramsCache.lastCsdsUpdateTimestamp}, expire time: $expireTime")

        // Both checks are needed: the filled flag alone would let stale domains be reused forever.
        // Either an empty cache or expired data falls through to a refetch.
        if (paramsCache.isCsdsFilled && currentTimestamp <= expireTime) {
            LPLog.d(TAG, "CSDS data exist in cache. Proceed to request")
            request.execute()
        } else { // call CSDS
            LPLog.d(TAG, "CSDS data does not exist or expired. Call CSDS")
            val csdsDomain = DomainBuilder.getCsdsDomain(context, brandId)
            CSDSRequest(csdsDomain, brandId, object : IMonitoringCallback<HashMap<String, String>, Exception> {
                override fun onSuccess(csdsDomainMap: HashMap<String, String>?) {
                    if (csdsDomainMap != null) {
                        LPLog.i(TAG, csdsDomainMap.toString())
                        // The cache is updated before request.execute(), so the command only runs
                        // once the new domains and their timestamp are stored.
                        paramsCache.updateCsdsDomains(csdsDomainMap)
                        LPLog.d(TAG, "Calling the next request...")
                        request.execute()
                    } else {
                        // A null map counts as a failure, so the command is not executed.
                        LPLog.e(TAG, ErrorCode.ERR_0000000D, "csdsDependantRequest: Received empty CSDS domain map")
                        // Report the failure to the caller on the main thread
                        MonitoringFactory.getMonitoring().postOnMainThread(Runnable { callback.onError(MonitoringErrorType.CSDS_ERROR, null) })
                    }
                }

                // The exception may be null. It is logged only when present, but the caller is
                // told in both cases, and the incoming errorType is always replaced by CSDS_ERROR.
                override fun onError(errorType: MonitoringErrorType, e: Exception?) {
                    if (e != null) {
                        LPLog.e(TAG, ErrorCode.ERR_0000000E, "onError: $errorType", e)
                    }
                    MonitoringFactory.getMonitoring().postOnMainThread(Runnable { callback.onError(MonitoringErrorType.CSDS_ERROR, e) })
                }
            }).execute()
        }
    }
}
