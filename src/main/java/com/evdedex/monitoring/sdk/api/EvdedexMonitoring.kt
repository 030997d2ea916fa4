/*
 * Public entry point that initializes monitoring and runs its two requests. initMonitoring must
 * come first: it sets up Infra and installs the shared params cache, which run checks before
 * building any request. Both request methods build their request lazily and pass it, with the
 * callback, to a MonitoringRequestManager for the cached brand. clear wipes the stored values but
 * keeps the cache installed.
 */
package com.evdedex.monitoring.sdk.api

import android.content.Context
import com.evdedex.infra.Infra
import com.evdedex.monitoring.MonitoringFactory
import com.evdedex.monitoring.cache.MonitoringParamsCache
import com.evdedex.monitoring.managers.MonitoringRequestManager
import com.evdedex.monitoring.model.LPMonitoringIdentity
import com.evdedex.monitoring.requests.GetEngagementRequest
import com.evdedex.monitoring.requests.SendSdeRequest
import com.evdedex.monitoring.sdk.MonitoringParams
import com.evdedex.monitoring.sdk.callbacks.EngagementCallback
import com.evdedex.monitoring.sdk.callbacks.IMonitoringCallback
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import com.evdedex.monitoring.sdk.callbacks.SdeCallback

/** Monitoring's entry point: report the consumer's events and ask which engagement to offer. */
object EvdedexMonitoring {

    @JvmStatic
    fun initMonitoring(context: Context, brandId: String, appInstallId: String?) {
        Infra.instance.init(context)
        // The application context is kept so that the cache does not hold on to the calling
        // activity.
        MonitoringFactory.getMonitoring().paramsCache = MonitoringParamsCache(context.applicationContext, brandId, appInstallId)
    }

    @JvmStatic
    fun getEngagement(context: Context, identities: List<LPMonitoringIdentity>?, params: MonitoringParams?, callback: EngagementCallback) {
        run(context, callback) { GetEngagementRequest(context, identities, params, callback) }
    }

    @JvmStatic
    fun sendSde(context: Context, identities: List<LPMonitoringIdentity>?, params: MonitoringParams?, callback: SdeCallback) {
        run(context, callback) { SendSdeRequest(context, identities, params, callback) }
    }

    private fun run(context: Context, callback: IMonitoringCallback<*, Exception>, request: () -> com.evdedex.monitoring.Command) {
        val cache = MonitoringFactory.getMonitoring().paramsCache
        // A missing or empty appInstallId counts as not initialized. The error is posted to the
        // main thread, and no request is built.
        if (cache == null || cache.appInstallId.isNullOrEmpty()) {
            MonitoringFactory.getMonitoring().postOnMainThread(Runnable {
                callback.onError(MonitoringErrorType.NOT_INITIALIZED, IllegalStateException("Monitoring not initialized"))
            })
            return
        }
        // The request lambda runs only here, after the check has passed.
        @Suppress("UNCHECKED_CAST")
        MonitoringRequestManager(cache.brandId, cache).csdsDependantRequest(context, request(),
            callback as IMonitoringCallback<out com.evdedex.monitoring.sdk.responses.LPSdeResponse, Exception>)
    }

    /** Forgets monitoring's stored values (on logout). */
    @JvmStatic
    fun clear() {
        // Does nothing before initMonitoring.
        MonitoringFactory.getMonitoring().paramsCache?.clear()
    }
}
