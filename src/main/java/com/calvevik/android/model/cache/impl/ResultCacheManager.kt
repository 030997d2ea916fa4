/*
 * Sends test results to a metrics endpoint and caches those that cannot be delivered so they can
 * be sent later. submit builds a request from device, store and SDK settings and passes it to
 * submitRequest. submitRequest fills in a missing agent id, calls the interactor and then uses
 * manage to record the returned test id and whether the result is appended to storage.
 * submitRemaining pops and resubmits stored items, so any that fail again go back into storage.
 */
package com.calvevik.android.model.cache.impl

import android.util.Log

import com.calvevik.android.SKSdk
import com.calvevik.android.model.cache.IResultCacheManager
import com.calvevik.android.model.cache.IResultCacheStorage
import com.calvevik.android.model.dto.Result
import com.calvevik.android.model.dto.request.SubmitMetricsRequest
import com.calvevik.android.model.interactor.impl.SubmitMetricsInteractor
import com.calvevik.android.model.metric.Metrics
import com.calvevik.android.model.metric.TestResults
import com.calvevik.android.model.metric.environment.MetaData
import com.calvevik.android.model.state.IDeviceState
import com.calvevik.android.model.state.ILocalStore
import com.calvevik.android.model.state.INetworkState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ResultCacheManager(
  private val storage: IResultCacheStorage,
  private val deviceState: IDeviceState,
  private val networkState: INetworkState,
  private val interactor: SubmitMetricsInteractor,
  private val appLocalStore: ILocalStore,
  private val appVersion: Int,
  private val source: String? = null,
  private val anonymise: Boolean = false,
  private val panelId: Int? = null
) : IResultCacheManager {

  companion object {
    private const val TAG = "ResultCacheManager"
  }

  constructor(skSdk: SKSdk) : this(
    skSdk.cacheStorage,
    skSdk.deviceState,
    skSdk.networkState,
    skSdk.metricsInteractor,
    skSdk.store,
    skSdk.version,
    skSdk.source,
    skSdk.anonymise,
    skSdk.panelId
  )

  /**
   * When anonymising, the agent id is left out, and the same flag goes to the device information
   * together with the data tag and test mode.
   */
  private fun buildRequest(measurement: TestResults, dataTag: String?, testMode: String?) = SubmitMetricsRequest(
    appVersion,
    if (!anonymise) appLocalStore.agentIdentifier() else null,
    panelId,
    anonymise,
    source,
    Metrics(
      deviceState.getDeviceInformation(anonymise, dataTag, testMode),
      measurement,
      MetaData(deviceState.applicationVersion)
    )
  )

  /**
   * A request may be sent once it carries an agent id, or without one when anonymising.
   */
  private fun isValid(submitRequest: SubmitMetricsRequest) = submitRequest.agentId != null || anonymise

  /**
   * Writes the test id, which is null unless the server accepted the result, and the cached flag
   * onto the result; storage is only appended to when cache is true.
   */
  private fun manage(
    testResults: TestResults,
    testId: String?,
    cache: Boolean
  ) {
    testResults.testId = testId
    testResults.isCached = cache
    if (cache) storage.append(testResults)
  }

  override suspend fun submit(
    testResults: TestResults,
    dataTag: String?,
    testMode: String?
  ) = submitRequest(buildRequest(testResults, dataTag, testMode), testResults)

  override suspend fun submitRemaining(listener: IResultCacheManager.Listener) {
    if (!networkState.isConnected()) {
      Log.i(TAG, "Unable to flush cache, no internet connection.")
      return
    }

    // The count is read once before the loop, so the loop runs that many times even if storage
    // changes while items are resubmitted.
    val size = storage.size()
    if (size == 0) {
      Log.i(TAG, "Cache is empty.")
      return
    }

    Log.i(TAG, "Flushing $size items from cache.")

    // Each item is submitted and reported before the next one is taken from the cache
    repeat(size) {
      // This uses the default null data tag and test mode, so the request is rebuilt from the
      // current device state.
      val testResults = submit(storage.pop() as TestResults)
      // Only results the server accepted get a test id, so the listener call and the 3-second
      // pause happen for successes only.
      if (testResults.testId != null) {
        withContext(Dispatchers.Main) {
          listener.onCacheItemFlushed(testResults)
        }
        delay(3000)
      }
    }
  }

  suspend fun submitRequest(
    initialRequest: SubmitMetricsRequest,
    testResults: TestResults
  ): TestResults {
    // The agent id may not have been available when the request was built, so the store is asked
    // again before the request is treated as unsendable.
    val request = if (!isValid(initialRequest)) {
      initialRequest.copy(agentId = appLocalStore.agentIdentifier())
    } else {
      initialRequest
    }

    // With still no agent id, the server is not called and the result is kept in the cache for a
    // later flush.
    if (!isValid(request)) {
      manage(testResults,null, true)
      return testResults
    }

    when (val result = GlobalScope.async {
      interactor.submitMetrics(request)
    }.await()) {
      is Result.Success -> {
        manage(testResults, result.body?.testId, false)
      }
      is Result.Error -> {
        val statusCode = result.statusCode
        // These three codes drop the result without caching, and any other error status caches it
        // for a retry, e.g. 422 is discarded while 503 is cached.
        if (statusCode == 400 || statusCode == 422 || statusCode == 500) {
          manage(testResults, null, false)
        } else {
          manage(testResults, null, true)
        }
      }
      is Result.Exception -> {
        // A failed call that produced an exception keeps the result cached.
        manage(testResults,null, true)
      }
    }

    // The same object is returned, now carrying its testId and isCached values.
    return testResults
  }
}
