/*
 * Sends a metrics payload through the API client and turns each outcome into a Result: success
 * with the response body, an error with status code and message, or the caught exception. It must
 * be called from a coroutine.
 */
package com.calvevik.android.model.interactor.impl

import com.calvevik.android.model.dto.Result
import com.calvevik.android.model.dto.request.SubmitMetricsRequest
import com.calvevik.android.model.dto.response.SubmitMetricsResponse
import com.calvevik.android.network.client.MetricApiClient

class SubmitMetricsInteractor(private val client: MetricApiClient) {
    suspend fun submitMetrics(payload: SubmitMetricsRequest): Result<SubmitMetricsResponse> =
        try {
            val response = client.service.submitMetricsAsync(payload)
            // Only 2xx statuses count as success, and the body is passed on even if null.
            if (response.isSuccessful) {
                Result.Success(response.body())
            } else {
                Result.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            // Network or parsing failures come back as a value instead of being thrown to the
            // caller.
            Result.Exception(e)
        }
}
