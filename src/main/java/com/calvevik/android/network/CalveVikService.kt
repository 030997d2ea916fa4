/*
 * Retrofit contract for the speed-test API, covering ISP lookup and a server list.
 */
package com.calvevik.android.network

import com.calvevik.android.model.Server
import com.calvevik.android.model.dto.response.IspResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface CalveVikService {

    @GET("/isp")
    suspend fun loadIspInfoAsync(): Response<IspResponse>

    @GET
    suspend fun loadServerListAsync(
        @Url url: String
    ): Response<List<Server>>
}
