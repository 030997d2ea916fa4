package com.calvevik.android.model.state

import com.calvevik.android.model.metric.environment.CrossTraffic
import com.calvevik.android.network.crosstraffic.domain.CrossTrafficPojo

/**
 * Collects cross-traffic samples during a test and sums them up for upload.
 */
interface ICrossTrafficReport {
    fun update(crossTrafficPojo: CrossTrafficPojo)
    fun convertForUpload(): CrossTraffic
    fun clear()
}
