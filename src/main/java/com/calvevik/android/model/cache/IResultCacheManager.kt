/*
 * Declares how test results are submitted and how cached ones are flushed later, with a listener
 * told about each flushed item.
 */
package com.calvevik.android.model.cache

import com.calvevik.android.model.metric.TestResults

interface IResultCacheManager {

  interface Listener {
    fun onCacheItemFlushed(testResults: TestResults)
  }

  suspend fun submit(
    testResults: TestResults,
    dataTag: String? = null,
    testMode: String? = null,
  ): TestResults

  suspend fun submitRemaining(listener: Listener)
}
