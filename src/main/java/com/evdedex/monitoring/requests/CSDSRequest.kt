/*
 * Adapts the infra CSDS request to Command so that monitoring can run it later. execute starts the
 * infra request and relays its result to the monitoring callback; on success that result is a map
 * of service names to domains.
 */
package com.evdedex.monitoring.requests

import com.evdedex.infra.ICallback
import com.evdedex.monitoring.Command
import com.evdedex.monitoring.sdk.callbacks.IMonitoringCallback
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import com.evdedex.infra.network.http.requests.CSDSRequest as InfraCSDSRequest

/** The domain-service request as monitoring runs it: errors come as CSDS_ERROR. */
internal class CSDSRequest(private val csdsDomain: String, private val brandId: String?,
                           private val callback: IMonitoringCallback<HashMap<String, String>, Exception>) : Command {
    override fun execute() {
        InfraCSDSRequest(csdsDomain, brandId, null, object : ICallback<HashMap<String, String>, Exception> {
            override fun onSuccess(value: HashMap<String, String>?) = callback.onSuccess(value)
            // Every failure is reported as CSDS_ERROR together with the original exception.
            override fun onError(exception: Exception?) = callback.onError(MonitoringErrorType.CSDS_ERROR, exception)
        }).execute()
    }
}
