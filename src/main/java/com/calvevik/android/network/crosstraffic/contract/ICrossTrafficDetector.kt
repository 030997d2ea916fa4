package com.calvevik.android.network.crosstraffic.contract

import android.content.Context
import com.calvevik.android.network.crosstraffic.domain.CrossTrafficPojo
import io.reactivex.Observable

/**
 * Samples the traffic of this app and of the others while a test runs.
 */
interface ICrossTrafficDetector {
    fun allTrafficLastIntervalMilliSec(intervalMillisec: Long): Observable<CrossTrafficPojo>
    fun setCrossTrafficThresholdBitsPerSec(crossTrafficThresholdBitsPerSec: Int)
    fun start(context: Context): Observable<CrossTrafficPojo>
}
