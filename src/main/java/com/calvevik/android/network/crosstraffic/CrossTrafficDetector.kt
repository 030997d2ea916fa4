/*
 * Measures how many bytes per second this app, all other apps and the whole device send and
 * receive, and emits each sample as a CrossTrafficPojo. start must run first: it stores the app's
 * uid and the current TrafficStats counters in the shared "Prev" fields. It then ticks every
 * sampling interval, and each tick calls allTrafficLastIntervalMilliSec. That method subtracts the
 * stored counters from fresh readings, advances the stored counters, scales the differences to one
 * second and flags whether other apps' combined traffic exceeds the threshold.
 */
package com.calvevik.android.network.crosstraffic

import android.content.Context
import android.net.TrafficStats

import com.calvevik.android.network.crosstraffic.contract.ICrossTrafficDetector
import com.calvevik.android.network.crosstraffic.domain.CrossTrafficPojo

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

object CrossTrafficDetector : ICrossTrafficDetector
{
    const val TAG = "CrossTrafficDetector"

    val BYTES_PER_BIT = 0.125f
    // Compared against other apps' rx plus tx bytes per second, not bits.
    var crossTrafficThresholdBytesPerSec_ = 8000.0f // 64kbps

    // These counter readings persist between calls, so each sample covers only the bytes since the
    // previous one.
    var rxBytesThisAppPrev = 0L
    var txBytesThisAppPrev = 0L
    var rxBytesAllAppsPrev = 0L
    var txBytesAllAppsPrev = 0L
    var rxBytesOtherAppsPrev = 0L
    var txBytesOtherAppsPrev = 0L
    var packageUid : Int = 0

    val samplingIntervalMilliSec : Long = 1000   // check every 1 sec

    override fun allTrafficLastIntervalMilliSec(intervalMillisec: Long): Observable<CrossTrafficPojo>
    {
        // calc factor to normalize over 1 sec i.e. *1000/intervalMillisec
        val mult = 1000.0f / intervalMillisec

        // ThisApp
        val rxBytesThisApp = TrafficStats.getUidRxBytes(packageUid)
        val rxBytesThisAppBin = rxBytesThisApp - rxBytesThisAppPrev
        // Adding the bin makes the stored value equal the current counter reading.
        rxBytesThisAppPrev += rxBytesThisAppBin
        val txBytesThisApp = TrafficStats.getUidTxBytes(packageUid)
        val txBytesThisAppBin = txBytesThisApp - txBytesThisAppPrev
        txBytesThisAppPrev += txBytesThisAppBin

        // AllApps
        val rxBytesAllApps = TrafficStats.getTotalRxBytes()
        val rxBytesAllAppsBin = rxBytesAllApps - rxBytesAllAppsPrev
        rxBytesAllAppsPrev += rxBytesAllAppsBin
        val txBytesAllApps = TrafficStats.getTotalTxBytes()
        val txBytesAllAppsBin = txBytesAllApps - txBytesAllAppsPrev
        txBytesAllAppsPrev += txBytesAllAppsBin

        // OtherApps
        val rxBytesOtherAppsBin = rxBytesAllAppsBin - rxBytesThisAppBin
        val txBytesOtherAppsBin = txBytesAllAppsBin - txBytesThisAppBin
        rxBytesOtherAppsPrev += rxBytesOtherAppsBin
        txBytesOtherAppsPrev += txBytesOtherAppsBin

        // normalize & convert to long for  1 sec
        val rxBytesPerSecThisApp = (mult*rxBytesThisAppBin).toLong()
        // With a 500 ms interval, mult is 2, so a 3000-byte bin becomes 6000 bytes/sec; toLong
        // drops any fraction.
        val txBytesPerSecThisApp = (mult*txBytesThisAppBin).toLong()
        val rxBytesPerSecAllApps = (mult*rxBytesAllAppsBin).toLong()
        val txBytesPerSecAllApps = (mult*txBytesAllAppsBin).toLong()
        val rxBytesPerSecOtherApps = (mult*rxBytesOtherAppsBin).toLong()
        val txBytesPerSecOtherApps = (mult*txBytesOtherAppsBin).toLong()

        // check if other apps' traffic is above the threshold
        val txPlusRxBytesPerSecOtherApps = rxBytesPerSecOtherApps + txBytesPerSecOtherApps
        // Strictly greater: with a threshold of 8000, 5000 rx plus 3500 tx (8500) is true, but
        // exactly 8000 is false.
        val isAboveThreshold =  txPlusRxBytesPerSecOtherApps > crossTrafficThresholdBytesPerSec_

        return Observable.just(
            CrossTrafficPojo (
                rxBytesPerSecThisApp,
                txBytesPerSecThisApp,
                rxBytesPerSecOtherApps,
                txBytesPerSecOtherApps,
                rxBytesPerSecAllApps,
                txBytesPerSecAllApps,
                isAboveThreshold
            )
        ).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun setCrossTrafficThresholdBitsPerSec(crossTrafficThresholdBitsPerSec: Int)
    {
        // The default 64000 bits/sec times 0.125 gives 8000 bytes/sec.
        crossTrafficThresholdBytesPerSec_ = crossTrafficThresholdBitsPerSec * BYTES_PER_BIT
    }

    override fun start(context: Context): Observable<CrossTrafficPojo>
    {
        // set previous
        rxBytesAllAppsPrev = TrafficStats.getTotalRxBytes()
        txBytesAllAppsPrev = TrafficStats.getTotalTxBytes()
        // This is the uid of the running process, used for the per-app counters.
        packageUid = android.os.Process.myUid()
        rxBytesThisAppPrev = TrafficStats.getUidRxBytes(packageUid)
        txBytesThisAppPrev = TrafficStats.getUidTxBytes(packageUid)
        rxBytesOtherAppsPrev = rxBytesAllAppsPrev - rxBytesThisAppPrev
        txBytesOtherAppsPrev = txBytesAllAppsPrev - txBytesThisAppPrev

        // The first tick comes after one interval. The rates assume that ticks arrive exactly
        // samplingIntervalMilliSec apart.
        val observable = Observable.interval(samplingIntervalMilliSec, TimeUnit.MILLISECONDS)
                    .flatMap {
                        allTrafficLastIntervalMilliSec(samplingIntervalMilliSec)
                    }
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
        return observable
    }
}
