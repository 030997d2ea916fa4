/*
 * Measures how long connection steps take, keyed by step name, and logs each duration at debug
 * level.
 */
package com.evdedex.messaging.model

import android.os.SystemClock
import com.evdedex.infra.log.LPLog

/** Times the connection steps (CSDS, the concurrent tasks) and logs how long each took. */
object AmsConnectionAnalytics {
    private const val TAG = "AmsConnectionAnalytics"
    private val starts = HashMap<String, Long>()

    fun csdsTaskStart() = start("csds")
    fun csdsTaskEnd() = end("csds")
    fun concurrentTasksStart() = start("concurrentTasks")
    fun concurrentTasksEnd() = end("concurrentTasks")

    @Synchronized
    private fun start(step: String) { starts[step] = SystemClock.elapsedRealtime() }

    @Synchronized
    private fun end(step: String) {
        // Uses elapsedRealtime, which clock changes don't affect; starting at 1000 and ending at
        // 1250 logs 250 ms, and an end without a start logs nothing.
        starts.remove(step)?.let { LPLog.d(TAG, "$step took ${SystemClock.elapsedRealtime() - it} ms") }
    }
}
