/*
 * Retrofit contract for the ingestion API: device registration and cell-survey submission, each
 * sent as a POST body serialized by the client's converter.
 */
package com.calvevik.android.network

import com.calvevik.android.model.dto.request.RegisterDeviceRequest
import com.calvevik.android.model.dto.request.SubmitMetricsRequest
import com.calvevik.android.model.dto.response.RegisterDeviceResponse
import com.calvevik.android.model.dto.response.SubmitMetricsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MetricService {

    @POST("/register/mobile")
    suspend fun registerDeviceAsync(
        @Body payload: RegisterDeviceRequest
    ): Response<RegisterDeviceResponse>

    /**
     * Returning Response rather than the bare body means non-2xx replies arrive as values instead
     * of a thrown HttpException.
     */
    @POST("/ingest/cell-survey")
    suspend fun submitMetricsAsync(
        @Body payload: SubmitMetricsRequest
    ): Response<SubmitMetricsResponse>

}
