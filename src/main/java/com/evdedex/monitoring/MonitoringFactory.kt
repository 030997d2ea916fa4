/*
 * Keeps one process-wide Monitoring object whose params cache initMonitoring sets and every
 * request reads.
 */
package com.evdedex.monitoring

import com.evdedex.infra.Infra
import com.evdedex.monitoring.cache.MonitoringParamsCache

/** Holds monitoring's running state. */
object MonitoringFactory {
    class Monitoring {
        /**
         * Volatile so that a cache set on one thread is seen by requests running on another.
         */
        @Volatile
        var paramsCache: MonitoringParamsCache? = null

        fun postOnMainThread(runnable: Runnable) = Infra.instance.postOnMainThread(runnable)
    }

    private val monitoring = Monitoring()

    @JvmStatic
    fun getMonitoring() = monitoring
}
