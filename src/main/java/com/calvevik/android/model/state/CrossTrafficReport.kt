/*
 * Accumulates byte-rate samples for other apps' traffic and summarises them for upload. update
 * appends each CrossTrafficPojo's rx and tx values to the held CrossTrafficData, convertForUpload
 * reduces the two lists to averages and peaks in a CrossTraffic, and clear puts back empty lists
 * so later samples start fresh.
 */
package com.calvevik.android.model.state

import com.calvevik.android.model.metric.environment.CrossTraffic
import com.calvevik.android.network.crosstraffic.domain.CrossTrafficPojo

class CrossTrafficReport(
    var crossTrafficData: CrossTrafficData = CrossTrafficData(),
): ICrossTrafficReport {

    // Negative samples are skipped and do not count towards the average
    private fun getAvg(vals: List<Long>): Long {
        var sum = 0F
        var error = 0

        vals.forEach { value ->
            if (value < 0) {
                error++
            } else {
                sum += value.toFloat()
            }
        }

        val valid = (vals.size - error)

        // Example: [100, -1, 300] gives sum 400 over 2 valid samples, so 200; an empty or
        // all-negative list gives 0 rather than dividing by zero.
        return if (valid > 0) {
            (sum / valid.toFloat()).toLong() // Average calculation
        } else {
            0L
        }
    }

    /**
     * Builds new lists instead of mutating the old ones and swaps in a fresh CrossTrafficData, so
     * samples keep accumulating across calls until clear.
     */
    override fun update(crossTrafficPojo: CrossTrafficPojo) {
        val old = this.crossTrafficData
        val newReports = old.rxBytesPerSec + crossTrafficPojo.rxBytesPerSecOtherApps
        val newTxBytes = old.txBytesPerSec + crossTrafficPojo.txBytesPerSecOtherApps
        this.crossTrafficData = CrossTrafficData(
            rxBytesPerSec = newReports,
            txBytesPerSec = newTxBytes,
        )
    }

    override fun convertForUpload(): CrossTraffic {
        val data = this.crossTrafficData
        val avrReceiveBytesPerSec = getAvg(data.rxBytesPerSec)
        val avrTxBytesPerSec = getAvg(data.txBytesPerSec)
        // The peaks use maxOrNull over every sample, negatives included, so an empty list uploads
        // null here while the average uploads 0.
        val minReceiveBytesPerSec = data.rxBytesPerSec.maxOrNull()
        val minTxBytesPerSec = data.txBytesPerSec.maxOrNull()

        return CrossTraffic(
            rxAvgBps = avrReceiveBytesPerSec,
            txAvgBps = avrTxBytesPerSec,
            rxPeakBps = minReceiveBytesPerSec,
            txPeakBps = minTxBytesPerSec,
        )
    }

    override fun clear() {
        this.crossTrafficData = CrossTrafficData()
    }
}
