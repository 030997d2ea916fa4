/*
 * Registers a device through MetricApiClient and maps the outcome to a Result: Success with the
 * response body, Error with the HTTP status code and message, or Exception for anything thrown
 * during the call.
 */
package com.calvevik.android.model.interactor.impl

import com.calvevik.android.model.dto.Result
import com.calvevik.android.model.dto.request.RegisterDeviceRequest
import com.calvevik.android.model.dto.response.RegisterDeviceResponse
import com.calvevik.android.network.client.MetricApiClient

class RegisterDeviceInteractor(
    private val client: MetricApiClient,
) {
    suspend fun registerDevice(payload: RegisterDeviceRequest): Result<RegisterDeviceResponse> {
        return try {
            val response = client.service.registerDeviceAsync(payload)
            if (response.isSuccessful) {
                Result.Success(response.body())
            } else {
                Result.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            Result.Exception(e)
        }
    }
}
